package app.openbanking3

import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class DataSharingFailedViewModel(
	val assets: DataSharingFailedAssets
) : ConsentRedirectionViewModel(), Translator {

	fun getFormattedMessage(): String {
		// Formatted with no arguments, so any format specifier in the text throws.
		return String.format(assets.messageText)
	}
}
