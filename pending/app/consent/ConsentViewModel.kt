/*
 * Holds a list of consent strings and answers yes/no questions about it, and builds localized
 * header, body, message and description text for a consent redirection screen. The list starts
 * empty, so every has…Consent check returns false until setConsents is called. Each check is a
 * plain contains lookup against the message or name of a SecurityError or DeviceCheck value. The
 * text builders fill resource format strings with the display name from AppLinksSession.
 */
package app.consent

import android.content.Context
import app.auth.AppLinksSession
import app.format.Translator
import calendar.AppResources
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import security.DeviceCheck
import security.SecurityError

class ConsentViewModel(context: Context) : ConsentRedirectionViewModel(), Translator {

    private var consents: List<String> = emptyList()
    private val appContext = context

    /**
     * Replaces the whole list instead of merging, so later checks see only the newest value.
     */
    fun setConsents(value: List<String>) {
        this.consents = value
    }

    fun hasCustomerConsent(): Boolean {
        // True when either of the two SecurityError messages is present; List.contains uses
        // equals, so matching is exact and case-sensitive.
        return consents.contains(SecurityError.TasTimeoutError.message) || consents.contains(SecurityError.SecurityCheckError.message)
    }

    fun getHeaderText(context: Context): String {
        return String.format(
            context.getString(calendar.AppResources.o),
            AppLinksSession.getDisplayName()
        )
    }

    fun getBodyText(context: Context): String {
        // The blank-line separator and the display name are passed to the format string in that
        // order.
        return String.format(
            context.getString(calendar.AppResources.n),
            "\n\n",
            AppLinksSession.getDisplayName()
        )
    }

    fun getCustomerMessage(context: Context): String {
        // Only the app-link branch inserts the display name; the other branch returns the resource
        // text unchanged.
        val message = if (AppLinksSession.isCurrentAppLink()) {
            String.format(
                context.getString(calendar.AppResources.C),
                "\n\n",
                AppLinksSession.getDisplayName()
            )
        } else {
            context.getString(calendar.AppResources.B)
        }
        return message
    }

    fun getCustomerDescription(context: Context): String {
        val description = if (AppLinksSession.isCurrentAppLink()) {
            String.format(
                context.getString(calendar.AppResources.l),
                "\n\n",
                AppLinksSession.getDisplayName()
            )
        } else {
            context.getString(calendar.AppResources.k)
        }
        return description
    }

    fun hasAccountConsent(): Boolean {
        return consents.contains(DeviceCheck.EmulatorCheck.name)
    }

    fun hasPaymentConsent(): Boolean {
        return consents.contains(DeviceCheck.RootCheck.name)
    }

    fun hasOpenBankingConsent(): Boolean {
        return consents.contains(DeviceCheck.RootHidersCheck.name)
    }

    fun hasDataConsent(): Boolean {
        return consents.contains(DeviceCheck.VirtualEnvCheck.name)
    }

    fun hasBusinessConsent(): Boolean {
        return consents.contains(SecurityError.InvalidTppError.message)
    }

}
