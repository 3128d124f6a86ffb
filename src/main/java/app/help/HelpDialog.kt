package app.help

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.payments.PaymentsRestrictionState
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.cooprest.models.response.Help
import decimal.getLocalizedText

/**
 * A form question's help: its link text as the title, each section's title and text, and an OK button. Closing it
 * clears the flag the input screen sets while a help is open, so the next tap opens one again.
 */
class HelpDialog(context: Context, help: Help, pageAnalyticsData: AnalyticsEventInterface?) : AlertDialog(context) {
    init {
        setTitle(help.linkText)
        setMessage(help.sections.orEmpty().joinToString("\n\n") { section ->
            listOfNotNull(section.title?.takeIf { it.isNotEmpty() }, section.description).joinToString("\n")
        })
        setButton(BUTTON_POSITIVE, getLocalizedText(context, "i18n.common.ok")) { _, _ -> }
        setOnDismissListener { PaymentsRestrictionState.INSTANCE.isOnlinePayments = false }
    }
}
