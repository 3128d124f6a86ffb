package app.form.items

import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType
import com.meldenia.cooprest.models.response.TextAnswer

/**
 * Only id and text are required; help defaults to null and isMandatory to false.
 */
data class LabelItem(
    val id: String,
    val text: String,
    val questionSubType: QuestionSubType? = null,
    override val answer: TextAnswer? = null,
    override val help: QuestionHelp? = null,
    val isMandatory: Boolean? = false
) : QuestionItem() {
    // The question id names the answer; the text is what the form shows.
    override val title: String get() = id
    override val description: String get() = text
}
