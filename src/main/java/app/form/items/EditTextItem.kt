/*
 * Holds one free-text form question as immutable data: its id and shown text, plus optional input
 * settings, an earlier TextAnswer and help. It feeds QuestionItem's title and description straight
 * from id and text.
 */
package app.form.items

import com.meldenia.coopcore.modules.Validation
import com.meldenia.cooprest.models.response.CapitalizationType
import com.meldenia.cooprest.models.response.KeyboardType
import com.meldenia.cooprest.models.response.QuestionHelp
import com.meldenia.cooprest.models.response.QuestionSubType
import com.meldenia.cooprest.models.response.TextAnswer

/**
 * Help has no default, so every caller must pass it, even as null. The keyboard falls back to
 * KeyboardType.DEFAULT, while isMandatory defaults to null, not false.
 */
data class EditTextItem(
    val id: String,
    val text: String,
    val questionSubType: QuestionSubType? = null,
    val placeholder: String? = null,
    val validation:  Validation? = null,
    val keyboard: KeyboardType? = KeyboardType.DEFAULT,
    val capitalization:  CapitalizationType? = null,
    override val answer: TextAnswer? = null,
    override val help: QuestionHelp?,
    val isMandatory: Boolean? = null
) : QuestionItem() {
    // The question id names the answer; the text is what the form shows.
    override val title: String get() = id
    /**
     * These overrides are getters, so a copy() with a new id or text changes them too.
     */
    override val description: String get() = text
}
