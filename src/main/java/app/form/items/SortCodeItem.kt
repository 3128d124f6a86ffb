/*
 * Models a sort-code question as a QuestionItem, holding a placeholder, error text and keyboard
 * type alongside the shared answer and help. The id serves as the title and the text as the
 * description. All nine constructor fields take part in equals, hashCode and toString.
 */
package app.form.items

import com.meldenia.cooprest.models.response.KeyboardType
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType
import com.meldenia.cooprest.models.response.TextAnswer

class SortCodeItem(
    val id: String,
    val text: String,
    val questionSubType: QuestionSubType?,
    val placeholder: String?,
    val error: String?,
    val keyboard: KeyboardType?,
    override val answer: TextAnswer?,
    override val help: QuestionHelp?,
    val isMandatory: Boolean?
) : QuestionItem() {
    /**
     * Title and description are computed on each read, so they follow id and text without being
     * stored separately.
     */
    override val title: String
        get() = id
    override val description: String
        get() = text

    /**
     * The error field is compared like any other, so two items that differ only in their error
     * text are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SortCodeItem) return false
        if (id != other.id) return false
        if (text != other.text) return false
        if (questionSubType != other.questionSubType) return false
        if (placeholder != other.placeholder) return false
        if (error != other.error) return false
        if (keyboard != other.keyboard) return false
        if (answer != other.answer) return false
        if (help != other.help) return false
        if (isMandatory != other.isMandatory) return false
        return true
    }

    /**
     * Begins with id and then text, both non-null, so neither needs the null-to-0 fallback that
     * the remaining seven fields use.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (questionSubType?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (keyboard?.hashCode() ?: 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (help?.hashCode() ?: 0)
        result = 31 * result + (isMandatory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SortCodeItem(id=$id, text=$text, questionSubType=$questionSubType, placeholder=$placeholder, error=$error, keyboard=$keyboard, answer=$answer, help=$help, isMandatory=$isMandatory)"
    }
}
