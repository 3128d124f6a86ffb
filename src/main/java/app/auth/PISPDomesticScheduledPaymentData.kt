/*
 * Amount, beneficiary and parsed payment date of a scheduled domestic payment.
 */
package app.auth

import java.math.BigDecimal
import java.time.OffsetDateTime

data class PISPDomesticScheduledPaymentData(
    val amount: BigDecimal,
    val beneficiaryName: String,
    val paymentDate: OffsetDateTime
) : AuthConstants()
