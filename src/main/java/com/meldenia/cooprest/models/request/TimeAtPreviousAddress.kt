/*
 * Months and years at the previous address: nullable, and null unless set.
 */
package com.meldenia.cooprest.models.request

data class TimeAtPreviousAddress(
      var monthsTime : Int? = null,
      var yearsTime : Int? =  null
)
