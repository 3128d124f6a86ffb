/*
 * A consent-redirection view model that also gives the paperless screen access to its resolved
 * texts.
 */
package statements

import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class PaperlessViewModel(private val assets: PaperlessAssets) : ConsentRedirectionViewModel() {

    fun getAssets(): PaperlessAssets {
        return assets
    }

}
