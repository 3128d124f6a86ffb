@file:JvmName("GetPaymentLimitsModelKt")

package com.meldenia.cooprest.models.request

import com.meldenia.coopcore.model.PaymentLimitsModel
import com.meldenia.coopcore.model.PaymentRestrictedSortCodesModel

/**
 * Map payment limits response model to PaymentLimitsModel
 *
 * @receiver DailyPaymentLimitsResponseModel
 * @return PaymentLimitsModel
 */
fun DailyPaymentLimitsResponseModel.mapToUiModel(): PaymentLimitsModel{
    // Each limit is kept raw and also passed through createCurrencyFormat, so the model holds both
    // the number and its display text; period passes unchanged.
    return PaymentLimitsModel(
        rawLimitPerTransaction = transactionLimit,
        formattedLimitPerTransaction = createCurrencyFormat(transactionLimit),
        rawLimitPerDefinedPeriod = totalTransactionLimit,
        formattedLimitPerDefinedPeriod = createCurrencyFormat(totalTransactionLimit),
        definedPeriod = period
    )
}

/**
 * Map restricted sort codes response model to PaymentRestrictedSortCodesModel
 *
 * @receiver RestrictedSortCodesResponseModel
 * @return PaymentRestrictedSortCodesModel
 */
fun RestrictedSortCodesResponseModel.mapToUiModel(): PaymentRestrictedSortCodesModel{
    // The sort code list is handed over as it arrives, with no filtering.
    return PaymentRestrictedSortCodesModel(
        restrictedSortCodes = restrictedSortCodes
    )
}
