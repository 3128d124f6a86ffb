package com.meldenia.coopcore.model

/**
 *  Domain model for restricted sort codes
 *
 *  @property restrictedSortCodes  List of sort codes that the app does not allow payment to.
 */
data class PaymentRestrictedSortCodesModel(
  val restrictedSortCodes: List<String>
)
