/*
 * Amount and beneficiary name of a domestic payment consent request.
 */
package app.auth

import java.math.BigDecimal

data class PISPDomesticPaymentData(
    val amount: BigDecimal,
    val beneficiaryName: String
) : AuthConstants()
