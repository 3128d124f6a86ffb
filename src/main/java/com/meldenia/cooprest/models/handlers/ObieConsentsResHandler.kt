/*
 * Wraps a possibly null open-banking consents response and turns its fields into display-ready
 * values: beneficiary details, formatted amounts, payment count, dates and a translated frequency.
 * Each getter re-reads the model on every access, so nothing is cached. A missing model or field
 * yields null, or false for the Boolean checks, rather than throwing. Dates are formatted through
 * DateFormatter2.DateFormatHelpers.
 */
package com.meldenia.cooprest.models.handlers

import android.content.Context
import app.account.display.DefaultTranslator.INSTANCE as DefaultTranslator
import app.format.CurrencyFormatter
import app.format.DateFormatter2
import com.meldenia.cooprest.models.response.open_banking.GetConsentsResModel

class ObieConsentsResHandler(private val consentsResModel: GetConsentsResModel?) : DateFormatter2, CurrencyFormatter {

    /**
     * True only when the identifier list exists, is non-empty and its first element is non-null;
     * an empty list gives false.
     */
    val isFromAccountSelectedAtTpp
        get() = consentsResModel?.identifier?.firstOrNull() != null

        val merchantName
            get() = consentsResModel?.beneficiary?.name

        val merchantReference
            get() = consentsResModel?.beneficiary?.reference

    val merchantSortCode
        get() = consentsResModel?.beneficiary?.sortCode?.let {
            formatSortCode(it)
        }

        val merchantAccountNumber
            get() = consentsResModel?.beneficiary?.accountNumber

        val amount
            get() = consentsResModel?.payAmount?.value?.let {
                it.formatCurrencyPlain()
            }

        val regularAmount
            get() = consentsResModel?.firstPaymentAmount?.value?.let {
                it.formatCurrencyPlain()
            }

        // A number of payments equal to this value marks an ongoing payment series
        val numberOfPaymentsOngoing = 999

        /**
         * Any exception from the conversion is swallowed, so an unparseable count reads the same
         * as a missing one: null.
         */
        val numberOfPayments
            get() = try {
            consentsResModel?.numberOfPayments?.toInt()
        } catch (e: Exception) {
            null
        }

    val finalPaymentDate: String?
        get() {
            return consentsResModel?.finalPaymentDateTime?.let { with(DateFormatter2.DateFormatHelpers) { formatLongDateGmtOrNull(it) } }
        }

        val startDate: String?
        get() {
            return consentsResModel?.firstPaymentDateTime?.let { with(DateFormatter2.DateFormatHelpers) { formatLongDateGmtOrNull(it) } }
        }

        /**
         * Compares against the 999 sentinel above: a count of 999 gives true, while 12 or a
         * missing count gives false.
         */
        val isOngoingPayments: Boolean
        get() =  numberOfPayments != null && numberOfPayments == numberOfPaymentsOngoing


    fun getPaymentFrequency(context: Context): String? {
        // Takes the first constant in declaration order whose prefix begins the frequency string,
        // so overlapping prefixes resolve to the earlier constant; a null frequency matches none.
        val paymentFrequency = DSOPaymentFrequency.values().firstOrNull { paymentFrequency ->
            consentsResModel?.frequency?.startsWith(paymentFrequency.prefix) == true
        }

        // No match gives null rather than a default label.
        return paymentFrequency?.i18Key?.let { DefaultTranslator.translate(it, context) }
    }
}
