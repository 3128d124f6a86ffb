/*
 * Holds a numeric text question that is checked by PhoneInputRules instead of Validation, with the
 * keyboard defaulting to KeyboardType.NUMBER_PAD. The answer is still kept as a TextAnswer.
 */
package app.form.items

import app.rules.PhoneInputRules
import com.meldenia.cooprest.models.response.KeyboardType
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType
import com.meldenia.cooprest.models.response.TextAnswer

/**
 * questionSubType comes before text here, unlike in EditTextItem, so positional calls must follow
 * this order. Help has no default and must be passed.
 */
data class NumericTextItem(
    val id: String,
    val questionSubType: QuestionSubType? = null,
    val text: String,
    val placeholder: String? = null,
    val validation: PhoneInputRules? = null,
    val keyboard: KeyboardType? = KeyboardType.NUMBER_PAD,
    override val answer: TextAnswer? = null,
    override val help: QuestionHelp?,
    val isMandatory: Boolean? = null
) : QuestionItem() {
    // The question id names the answer; the text is what the form shows.
    override val title: String get() = id
    override val description: String get() = text
}
