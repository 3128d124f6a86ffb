/*
 * Sealed base for question rows; QuestionAdapter adds help rows from help.
 */
package app.form.items

import com.meldenia.cooprest.models.response.Answer
import com.meldenia.cooprest.models.response.QuestionHelp

sealed class QuestionItem {
    abstract val answer: Answer?
    abstract val help: QuestionHelp?
    abstract val title: String
    abstract val description: String
}
