/*
 * A view model holding one SessionStrings, which both getters return unchanged.
 */
package app.session2

import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class SessionStringsHolder(private val assets: SessionStrings) : ConsentRedirectionViewModel(), Translator {
    fun getAssets(): SessionStrings = assets

    fun getContent(): SessionStrings = assets
}
