/*
 * Holds what the browser-unavailable alert shows. The title and URL are copied from a
 * WebViewModel. The three alert texts are translated at construction, but only when downloaded
 * translations are available.
 */
package webview

import android.content.Context
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class BrowserUnavailableViewModel(context: Context, model: WebViewModel) :
    ConsentRedirectionViewModel(), Translator {

    val title: String = model.title
    val url: String = model.url
    /**
     * These three stay uninitialized when translations were not available, and reading them then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var browserUnavailableTitle: String
    lateinit var browserUnavailableMessage: String
    lateinit var browserUnavailableButtonText: String

    init {
        if (downloadedTranslationsAvailable()) {
            browserUnavailableTitle =
                translate("i18n.common.browser_unavailable.alert.title", context)
            browserUnavailableMessage =
                translate("i18n.common.browser_unavailable.alert.message", context)
            browserUnavailableButtonText =
                translate("i18n.common.passnumber.alert_Ok_title", context)
        }
    }

    fun isMobileAppUnavailable(): Boolean {
        // An exact, case-sensitive comparison of the title with this fixed text.
        return this.title == "Mobile App unavailable"
    }

    companion object
}
