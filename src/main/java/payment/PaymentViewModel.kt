/*
 * View model for confirming a payment, built around a bundle of translated text. It picks the
 * information box and date text by payment type and fills the cancel message with the current
 * session date.
 */
package payment

import app.auth.AppLinksSession
import app.auth.AuthConstants
import app.auth.ConsentDataFormatter
import app.auth.PaymentType
import app.format.DateFormatter2
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import java.time.OffsetDateTime

class PaymentViewModel(private val assets: PreAuthConfirmPaymentAssets) : ConsentRedirectionViewModel(), DateFormatter2 {

    /**
     * Both delegates are lazy, so reading formatter first still works, because dateHelper is
     * fetched from AppLinksSession only when formatter is first built.
     */
    val formatter: ConsentDataFormatter by lazy { ConsentDataFormatter(dateHelper) }
    private val dateHelper: AuthConstants by
    lazy { AppLinksSession.getAuthConstants() }

    fun getAssets(): PreAuthConfirmPaymentAssets {
        return assets
    }

    fun getFormattedDate(): String {
        // cancelPaymentMessage acts as the format pattern, with the session's current date as its
        // single argument.
        return String.format(assets.cancelPaymentMessage, AppLinksSession.getCurrentDate())
    }

    /**
     * Only the two domestic types have text. A null or any other type returns null.
     */
    fun getInformationFor(paymentType: PaymentType?): String? {
        return when (paymentType) {
            PaymentType.DOMESTIC_PAYMENT -> assets.informationBoxText
            PaymentType.DOMESTIC_SCHEDULED_PAYMENT -> assets.domesticScheduleInformationBoxText
            else -> null
        }
    }

    fun getDateInformationFor(paymentType: PaymentType?, paymentDate: OffsetDateTime?): String? {
        return when (paymentType) {
            PaymentType.DOMESTIC_PAYMENT -> assets.todayText
            // Joins the label and the date with a space. A null paymentDate makes let return null,
            // so the text ends in the word null.
            PaymentType.DOMESTIC_SCHEDULED_PAYMENT -> "${assets.domesticScheduleDateLabel} ${paymentDate?.let { toDayMonthYearInGMT(it) }}"
            else -> null
        }
    }
}
