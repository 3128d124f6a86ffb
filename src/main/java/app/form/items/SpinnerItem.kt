/*
 * Models a question answered by picking one Choice from a list, as a QuestionItem whose title is
 * the id and whose description is the text. Equality, hashing and printing cover all eight
 * constructor fields, including the choices list.
 */
package app.form.items

import com.meldenia.cooprest.models.response.Choice
import com.meldenia.cooprest.models.response.ChoiceAnswer
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType

class SpinnerItem(
    val questionSubType: QuestionSubType? = null,
    val id: String,
    val placeholder: String? = null,
    val text: String,
    var choices: List<Choice> = emptyList(),
    override val answer: ChoiceAnswer? = null,
    override val help: QuestionHelp?,
    val isMandatory: Boolean? = null
) : QuestionItem() {
    override val title: String
        get() = id

    override val description: String
        get() = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpinnerItem) return false
        if (questionSubType != other.questionSubType) return false
        if (id != other.id) return false
        if (placeholder != other.placeholder) return false
        if (text != other.text) return false
        // Lists compare element by element in order, so the same choices in a different order make
        // the items unequal.
        if (choices != other.choices) return false
        if (answer != other.answer) return false
        if (help != other.help) return false
        if (isMandatory != other.isMandatory) return false
        return true
    }

    /**
     * Because choices is a var and is read here, reassigning it changes the hash. An empty list
     * contributes the list hash of 1 rather than 0.
     */
    override fun hashCode(): Int {
        var result = questionSubType?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + choices.hashCode()
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (help?.hashCode() ?: 0)
        result = 31 * result + (isMandatory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpinnerItem(questionSubType=$questionSubType, id=$id, placeholder=$placeholder, text=$text, choices=$choices, answer=$answer, help=$help, isMandatory=$isMandatory)"
    }


}
