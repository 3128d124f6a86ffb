/*
 * Models a date question as a QuestionItem with an optional placeholder and min and max bounds
 * typed as nullable Int. The title is the id and the description is the text. Equals, hashCode and
 * toString span all nine constructor fields.
 */
package app.form.items

import com.meldenia.cooprest.models.response.DateAnswer
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType

class DateItem(
    val id: String,
    val questionSubType: QuestionSubType? = null,
    val text: String,
    val placeholder: String? = null,
    val min: Int?,
    val max: Int?,
    override val answer: DateAnswer? = null,
    override val help: QuestionHelp?,
    val isMandatory: Boolean? = null
) : QuestionItem() {
    override val title: String
        get() = id

    override val description: String
        get() = text

    /**
     * The min and max bounds are compared as nullable Ints, so a missing bound matches only
     * another missing bound and never a bound of 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateItem) return false
        if (id != other.id) return false
        if (questionSubType != other.questionSubType) return false
        if (text != other.text) return false
        if (placeholder != other.placeholder) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (answer != other.answer) return false
        if (help != other.help) return false
        if (isMandatory != other.isMandatory) return false
        return true
    }

    /**
     * A null min and a min of 0 both add 0 here, so such items hash alike even though equals keeps
     * them apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (questionSubType?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (help?.hashCode() ?: 0)
        result = 31 * result + (isMandatory?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in constructor order, showing null values as null.
     */
    override fun toString(): String {
        return "DateItem(id=$id, questionSubType=$questionSubType, text=$text, placeholder=$placeholder, min=$min, max=$max, answer=$answer, help=$help, isMandatory=$isMandatory)"
    }


}
