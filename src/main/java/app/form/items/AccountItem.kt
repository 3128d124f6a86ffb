/*
 * Wraps an account question for the form list; only its answer and help are public, and the id and
 * text come out through title and description.
 */
package app.form.items

import com.meldenia.cooprest.models.response.AccountAnswer
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType

data class AccountItem(
    private val questionSubType: QuestionSubType? = null,
    private val id: String,
    override val answer: AccountAnswer? = null,
    override val help: QuestionHelp?,
    private val text: String,
    private val isMandatory: Boolean? = null
) : QuestionItem() {
    /**
     * The title is the question id, not its display text.
     */
    override val title: String get() {
        return id
    }

    override val description: String get() {
        return text
    }
}
