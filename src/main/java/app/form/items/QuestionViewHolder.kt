/*
 * Provides the two row holders of the form list: a header row with an optional image and title,
 * and a section row that nests its own list of questions. HeaderViewHolder sets or hides its image
 * and title based on the strings it is given. SectionViewHolder builds a new QuestionAdapter for
 * the section's questions on every bind and passes all eight callbacks through unchanged, so
 * answer events from question rows reach whoever created the outer adapter. The sealed base lets
 * the outer adapter cast by view type.
 */
package app.form.items

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.cooprest.models.response.CheckboxCheckedAnswer
import com.meldenia.cooprest.models.response.Choice
import com.meldenia.cooprest.models.response.QuestionImage
import java.time.OffsetDateTime
import databinding.HeaderBinding
import databinding.SectionBinding

sealed class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class HeaderViewHolder(private val binding: HeaderBinding) : QuestionViewHolder(binding.root) {
        fun bind(header: String?, image: String?, context: Context?, contentDescription: String?) {
            if (!image.isNullOrEmpty()) {
                // Without a context, the image visibility is left as it was, but the content
                // description is still set below.
                if (context != null) {
                    binding.headerImage.visibility = View.VISIBLE
                    // getIdentifier returns 0 when no drawable has that name.
                    binding.headerImage.setImageResource(
                        context.resources.getIdentifier(
                            image,
                            "drawable",
                            context.packageName
                        )
                    )
                }

                // One special key swaps in the TITLE_TEXT string resource; any other value is used
                // as the description itself.
                binding.headerImage.contentDescription = when(contentDescription) {
                    "firstQuestionGroupImage" -> {
                        context?.getString(TextResIds.TITLE_TEXT)
                    }
                    else -> contentDescription
                }
            } else {
                binding.headerImage.visibility = View.GONE
            }
            binding.headerTitle.text = header
            binding.headerTitle.visibility =
                if (header.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

    }

    class SectionViewHolder(private val binding: SectionBinding) : QuestionViewHolder(binding.root) {
        /**
         * Rebinding replaces the nested adapter, so the inner list is rebuilt from
         * sectionItem.questions each time.
         */
        fun bind(sectionItem: SectionItem, answerSelectedCallback: (questionId: String, choice: Choice) -> Unit, textEnteredCallback: (questionId: String, text: String, force: Boolean) -> Unit, addressEnteredCallback: (questionId: String) -> Unit, hyperlinkCallback: (questionId: String, hyperlink: String, image: QuestionImage?) -> Unit, dateSelectedCallback: (questionId: String, date: OffsetDateTime) -> Unit, monthYearCallback: (questionId: String, date: OffsetDateTime) -> Unit, accountSelectedCallback: (questionId: String) -> Unit, checkboxCheckedCallback: (questionId: String, answer: CheckboxCheckedAnswer) -> Unit) {
            binding.questionsList.adapter = QuestionAdapter(
                sectionItem.questions,
                answerSelectedCallback,
                textEnteredCallback,
                addressEnteredCallback,
                hyperlinkCallback,
                dateSelectedCallback,
                monthYearCallback,
                accountSelectedCallback,
                checkboxCheckedCallback
            )
            // A null or empty section name hides the title even when the first question is a
            // label.
            if (sectionItem.name.isNullOrEmpty()) {
                binding.sectionTitle.text = ""
                binding.sectionTitle.visibility = View.GONE
                return
            } else {
                // A leading label question supplies the section title instead of the section name.
                if (sectionItem.questions.firstOrNull() is LabelItem) {
                    // Text and content description both come from the label's description, so
                    // screen readers read the same words.
                    binding.sectionTitle.text = sectionItem.questions[0].description
                    binding.sectionTitle.contentDescription = sectionItem.questions[0].description
                    binding.sectionTitle.visibility = View.VISIBLE
                } else {
                    binding.sectionTitle.text = sectionItem.name
                    binding.sectionTitle.contentDescription = sectionItem.name
                    binding.sectionTitle.visibility = View.VISIBLE
                }
            }
        }
    }
}
