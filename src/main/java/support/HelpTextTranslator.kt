/*
 * Returns a copy of a Help with its link text, section titles and section descriptions translated.
 * Null fields stay null.
 */
package support

import android.content.Context
import app.format.Translator
import com.meldenia.cooprest.models.response.Help

interface HelpTextTranslator : Translator {
    fun Help.translateHelp(context: Context): Help = copy().apply {
        // The sections first become per-item copies, so the assignments below land on those
        // copies.
        sections = sections?.map { it.copy() }?.toMutableList()
        linkText = linkText?.let { translate(it, context) }
        sections?.map {
            it.title = it.title?.let { title -> translate(title, context) }
            it.description = it.description?.let { description -> translate(description, context) }
        }
    }
}
