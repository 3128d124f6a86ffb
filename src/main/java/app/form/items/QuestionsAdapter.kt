/*
 * Drives the form's outer list: position 0 is a header row, and every later position shows one
 * section whose nested list is bound by SectionViewHolder. The header fields and the eight
 * callbacks are fixed at construction and handed to each section on bind. Sections are diffed by
 * id, then by name, question texts, question count and answers. An answer change only counts when
 * the new answer is a ForceRefreshingAnswer, so ordinary answer updates do not rebind the section.
 */
package app.form.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.common.OffsetDiffAdapter
import com.meldenia.cooprest.models.response.Answer
import com.meldenia.cooprest.models.response.CheckboxCheckedAnswer
import com.meldenia.cooprest.models.response.Choice
import com.meldenia.cooprest.models.response.ForceRefreshingAnswer
import com.meldenia.cooprest.models.response.QuestionImage
import java.time.OffsetDateTime
import databinding.HeaderBinding
import databinding.SectionBinding

class QuestionsAdapter(
    private val headerText: String?,
    private val headerImage: String?,
    private val answerSelectedCallback: (questionId: String, choice: Choice) -> Unit,
    private val textEnteredCallback: (questionId: String, text: String, force: Boolean) -> Unit,
    private val addressButtonClickedCallback: (questionId: String) -> Unit,
    private val hyperlinkCallback: (questionId: String, hyperlink: String, image: QuestionImage?) -> Unit,
    private val dateSelectedCallback: (questionId: String, date: OffsetDateTime) -> Unit,
    private val monthYearCallback: (questionId: String, date: OffsetDateTime) -> Unit,
    private val accountSelectedCallback: (questionId: String) -> Unit,
    private val checkboxCheckedCallback: (questionId: String, answer: CheckboxCheckedAnswer) -> Unit,
    private val context: Context?,
    private val headerContentDescription: String?
) : OffsetDiffAdapter<SectionItem, QuestionViewHolder>(QuestionDiffCallback()) {
    companion object

    class QuestionDiffCallback : DiffUtil.ItemCallback<SectionItem>() {
        override fun areItemsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
            // Sections are matched by id alone; name or question changes are left to
            // areContentsTheSame.
            return oldItem.id == newItem.id
        }

        // Answers only count as changed when the new answer forces a refresh.
        private fun List<Answer?>.answersEqual(other: List<Answer?>): Boolean {
            // This walks only this list's indices, so extra entries in other are ignored; the size
            // check in areContentsTheSame covers that case. For example, old [A, B] against new
            // [A, F], where F forces a refresh, gives false, while new [A, C] with a plain C gives
            // true.
            val arraysAreEqual = mapIndexed { index, answer ->
                val otherItem = other.getOrNull(index)
                if (answer == otherItem) {
                    return@mapIndexed true
                } else if (otherItem is ForceRefreshingAnswer) {
                    return@mapIndexed false
                } else {
                    true
                }
            }.all { it }
            return arraysAreEqual
        }

        private fun List<QuestionItem>.questionTextsEqual(other: List<QuestionItem>): Boolean {
            // Descriptions are compared pairwise; a missing counterpart gives null, which never
            // equals a description, so a shorter other list fails here.
            val arraysAreEqual = this.mapIndexed { index, item ->
                val otherItem = other.getOrNull(index)
                item.description == otherItem?.description
            }.all { it }
            return arraysAreEqual
        }

        override fun areContentsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
            val oldAnswers = oldItem.questions.map { it.answer }
            val newAnswers = newItem.questions.map { it.answer }
            // The question count is checked last, after the pairwise helpers; for old [A, B] and
            // new [A, B, C], both helpers pass and only this size check reports the change.
            return oldItem.name == newItem.name
                    && oldItem.questions.questionTextsEqual(newItem.questions)
                    && oldAnswers.answersEqual(newAnswers)
                    && oldItem.questions.size == newItem.questions.size
        }

    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // The view type, not the holder class, selects the cast, so onCreateViewHolder and
        // getItemViewType must keep the same numbering.
        when (getItemViewType(position)) {
            0 -> (holder as QuestionViewHolder.HeaderViewHolder).bind(
                headerText, headerImage, context, headerContentDescription
            )
            1 -> {
                (holder as QuestionViewHolder.SectionViewHolder).bind(
                    getItem(position),
                    answerSelectedCallback,
                    textEnteredCallback,
                    addressButtonClickedCallback,
                    hyperlinkCallback,
                    dateSelectedCallback,
                    monthYearCallback,
                    accountSelectedCallback,
                    checkboxCheckedCallback
                )
            }
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return when (viewType) {
            // Both rows inflate without attaching to the parent, because RecyclerView adds the
            // view itself.
            0 -> QuestionViewHolder.HeaderViewHolder(HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            1 -> QuestionViewHolder.SectionViewHolder(SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw kotlin.NotImplementedError("Unsupported view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                0
            }
            else -> {
                1
            }
        }
    }
}
