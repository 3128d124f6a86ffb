/*
 * Serves the data-sharing-failed screen its assets and its formatted message.
 */
package app.openbanking3

import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class DataSharingFailedViewModel(
	val assets: DataSharingFailedAssets
) : ConsentRedirectionViewModel(), Translator {

	/** The screen's texts, as the fragment reads them. */
	fun texts() = assets

	fun infoBoxTitle() = getFormattedMessage()

	fun getFormattedMessage(): String {
		// With no arguments, only sequences such as %% or %n in the text are expanded.
		return String.format(assets.messageText)
	}
}
