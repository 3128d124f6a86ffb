/*
 * Wraps an address question for the form list; its sub-type, answer and help are public, while id
 * and text come out through title and description.
 */
package app.form.items

import com.meldenia.cooprest.models.response.AddressAnswer
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType

data class AddressItem(
    val questionSubType: QuestionSubType? = null,
    private val id: String,
    override val answer: AddressAnswer? = null,
    override val help: QuestionHelp?,
    private val text: String,
    private val isMandatory: Boolean? = null
) : QuestionItem() {
    override val title: String get() {
        return id
    }

    /**
     * Description returns the question text, which the section diff compares.
     */
    override val description: String get() {
        return text
    }
}
