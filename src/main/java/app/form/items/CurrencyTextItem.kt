/*
 * Models a currency text-entry question as a QuestionItem, carrying a prompt, placeholder,
 * validation rules and keyboard type alongside the shared answer and help. The title is the id and
 * the description is the text. Equals, hashCode and toString each cover all ten constructor
 * fields, so adding a field means updating all three together.
 */
package app.form.items

import app.rules.DateInputRules
import com.meldenia.cooprest.models.response.KeyboardType
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType
import com.meldenia.cooprest.models.response.TextAnswer

class CurrencyTextItem(
    val id: String,
    val questionSubType: QuestionSubType?,
    val text: String,
    val promptText: String?,
    val placeholder: String?,
    val validation: DateInputRules?,
    val keyboard: KeyboardType?,
    override val answer: TextAnswer?,
    override val help: QuestionHelp?,
    val isMandatory: Boolean?
) : QuestionItem() {
    /**
     * Title and description are derived from id and text on each read, so they always match those
     * fields.
     */
    override val title: String
        get() = id
    override val description: String
        get() = text

    /**
     * Checks field by field and returns at the first difference. Validation and keyboard are
     * compared through their own equals, so two items holding equal but separate objects still
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyTextItem) return false
        if (id != other.id) return false
        if (questionSubType != other.questionSubType) return false
        if (text != other.text) return false
        if (promptText != other.promptText) return false
        if (placeholder != other.placeholder) return false
        if (validation != other.validation) return false
        if (keyboard != other.keyboard) return false
        if (answer != other.answer) return false
        if (help != other.help) return false
        if (isMandatory != other.isMandatory) return false
        return true
    }

    /**
     * Starts from id, which is non-null, and folds in each later field with a factor of 31, using
     * 0 for any null field.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (questionSubType?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + (promptText?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (validation?.hashCode() ?: 0)
        result = 31 * result + (keyboard?.hashCode() ?: 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (help?.hashCode() ?: 0)
        result = 31 * result + (isMandatory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrencyTextItem(id=$id, questionSubType=$questionSubType, text=$text, promptText=$promptText, placeholder=$placeholder, validation=$validation, keyboard=$keyboard, answer=$answer, help=$help, isMandatory=$isMandatory)"
    }


}
