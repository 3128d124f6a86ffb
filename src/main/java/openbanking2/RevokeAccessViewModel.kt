/*
 * Holds the account name, date text and sharing status for the stopped-sharing screen, all
 * starting as null, and builds its message from the RevokeAccessStrings template.
 */
package openbanking2

import app.format.DateFormatter2
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import ui2.TextFormatter

class RevokeAccessViewModel(val assets: RevokeAccessStrings) : ConsentRedirectionViewModel(), Translator, TextFormatter, DateFormatter2 {
    var accountName: String?=null
    var dateText: String?= null
    var sharingStatus: String?=null

    fun formatStoppedSharingWith(accountName: String?): String {
        // If the template uses %s, a null accountName appears as the text "null".
        val fullMessage = String.format(assets.stoppedSharingWith, accountName)

        return fullMessage
    }
}
