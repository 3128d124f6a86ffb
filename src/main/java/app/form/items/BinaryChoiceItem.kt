/*
 * Wraps a question offering exactly two choices, left and right, for the form list; id and text
 * come out only through title and description.
 */
package app.form.items

import com.meldenia.cooprest.models.response.Choice
import com.meldenia.cooprest.models.response.ChoiceAnswer
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType

data class BinaryChoiceItem(
    private val questionSubType: QuestionSubType? = null,
    private val id: String,
    private val text: String,
    val left: Choice,
    val right: Choice,
    override val answer: ChoiceAnswer? = null,
    override val help: QuestionHelp?,
    private val isMandatory: Boolean? = null
) : QuestionItem() {
    override val title: String get() {
        return id
    }

    override val description: String get() {
        return text
    }
}
