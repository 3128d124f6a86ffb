package app.common

import android.net.Uri
import androidx.core.net.toUri
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

object AnalyticsUriBuilder {

    fun termsUri(pageName: AnalyticsPageName?, isFromAbout: Boolean): Uri {
        // LinkedHashMap keeps insertion order, so arguments appear in the query in the order they
        // are put here, with the previous page name always added last.
        val args = LinkedHashMap<ArgumentKey, String>().apply {
            put(ArgumentKey.FROM_ABOUT_PAGE, isFromAbout.toString())
        }
        return buildUri(ScreenName.TERMS_AND_CONDITIONS, args, pageName)
    }

    fun passcodeUri(pageName: AnalyticsPageName, isFromMySettings: Boolean): Uri {
        val args = LinkedHashMap<ArgumentKey, String>().apply {
            put(ArgumentKey.FROM_MY_SETTINGS_PAGE, isFromMySettings.toString())
        }
        return buildUri(ScreenName.PASSCODE, args, pageName)
    }

    fun paymentUri(pageName: AnalyticsPageName?): Uri {
        val args = LinkedHashMap<ArgumentKey, String>().apply {
            put(ArgumentKey.IS_MAKE_PAYMENT, "true")
        }
        return buildUri(ScreenName.CREDIT_CARD_PAYMENT, args, pageName)
    }

    fun updatePhoneUri(
        pageName: AnalyticsPageName?,
        mobile: String,
        landline: String,
        workNumber: String,
        extNumber: String,
        backToPaymentRequired: Boolean
    ): Uri {
        val args = LinkedHashMap<ArgumentKey, String>().apply {
            put(ArgumentKey.MOBILE_NUMBER, mobile)
            put(ArgumentKey.LANDLINE_NUMBER, landline)
            put(ArgumentKey.WORK_NUMBER, workNumber)
            put(ArgumentKey.EXT_NUMBER, extNumber)
            // backToPaymentRequired travels under IS_DROPOUT_REQUIRED as the text "true" or
            // "false".
            put(ArgumentKey.IS_DROPOUT_REQUIRED, backToPaymentRequired.toString())
        }

        return buildUri(ScreenName.UPDATE_PHONE_NUMBER, args, pageName)
    }

    private fun buildUri(
        screenName: ScreenName,
        args: MutableMap<ArgumentKey, String>,
        pageName: AnalyticsPageName?
    ): Uri {
        val prefix = AppConfig.instance.coopFlavor
        val screen = screenName.pageName
        val query = buildQuery(args, pageName)
        return (prefix + "://" + screen + query).toUri()
    }

    private fun buildQuery(
        args: MutableMap<ArgumentKey, String>,
        pageName: AnalyticsPageName?
    ): String {
        val previousPage = AnalyticsPageName.getPageNameAsString(pageName)
        // This writes into the caller's map. If a PREVIOUS_PAGE_NAME entry were already present it
        // would be replaced in place, keeping its position. Because this entry is always added,
        // the query never ends with a bare "?".
        args[ArgumentKey.PREVIOUS_PAGE_NAME] = previousPage

        return buildString {
            append("?")
            // Entry 0 gets no separator and every later entry is preceded by "&". For example, a
            // phone value "12 34" is written as "12%2034".
            args.entries.forEachIndexed { index, entry ->
                if (index > 0) append("&")
                // Keys use each ArgumentKey's key string, values are URL-encoded.
                append("${entry.key.key}=${Uri.encode(entry.value)}")
            }
        }
    }
}
