package com.meldenia.cooprest.models.response

import fp.c_2

/**
 * Fields start as a single space, not empty, until assigned.
 */
class ManageCardDetailsModel {

    @c_2("cardHolderName")
    var cardHolderName: String = " "

    @c_2("cardType")
    var cardType: String = " "

    @c_2("cardLastFourDigit")
    var cardLastFourDigit: String = " "

}
