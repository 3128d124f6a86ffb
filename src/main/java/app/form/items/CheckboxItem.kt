/*
 * Models a checkbox question as a QuestionItem whose title is its id and whose description is its
 * text. Equality, hashing and printing are built from all six constructor fields, so two items
 * made from the same data compare equal and hash alike.
 */
package app.form.items

import com.meldenia.cooprest.models.response.CheckboxCheckedAnswer
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType

class CheckboxItem(
    val questionSubType: QuestionSubType? = null,
    val id: String,
    val text: String,
    override val answer: CheckboxCheckedAnswer? = null,
    override val help: QuestionHelp?,
    val isMandatory: Boolean? = null
) : QuestionItem() {
    override val title: String
        get() = id
    override val description: String
        get() = text

    /**
     * Kotlin classes are final by default, so this is-check admits only CheckboxItem instances. A
     * null isMandatory and a false one count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckboxItem) return false
        if (questionSubType != other.questionSubType) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (answer != other.answer) return false
        if (help != other.help) return false
        if (isMandatory != other.isMandatory) return false
        return true
    }

    /**
     * Uses the same fields as equals and treats each null as 0. With only id "a" and text "b" set,
     * 31*97+98 gives 3105. The three null fields then multiply it by 31 three times, giving
     * 92501055.
     */
    override fun hashCode(): Int {
        var result = questionSubType?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (help?.hashCode() ?: 0)
        result = 31 * result + (isMandatory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckboxItem(questionSubType=$questionSubType, id=$id, text=$text, answer=$answer, help=$help, isMandatory=$isMandatory)"
    }
}
