package com.meldenia.coopcore.model

/**
 *  Domain model for payment restrictions
 *
 * @property dailyLimitsModel  Payment limits model which defines the daily payment limits
 * @property restrictedSortCodesModel  Restricted sort codes model which defines list of sort codes that the app does not allow payment to
 */
data class PaymentsRestrictionModel(
  val dailyLimitsModel: PaymentLimitsModel,
  val restrictedSortCodesModel: PaymentRestrictedSortCodesModel
)
