/*
 * Resolves the data-sharing-failed screen's texts once, at construction, serving the navigation
 * title as page title and the return label as button text.
 */
package app.openbanking3

import android.content.Context
import app.format.Translator

class DataSharingFailedAssets(context: Context) : Translator {
	val navigationTitle = translate("i18n.common.open_banking.data_sharing_failed.navigation_title", context)
	val messageText = translate("i18n.common.open_banking.data_sharing_failed.message_box.text", context)
	val returnToLabel = translate("i18n.common.return_to", context)

	fun buttonText() = returnToLabel

	fun pageTitle() = navigationTitle
}
