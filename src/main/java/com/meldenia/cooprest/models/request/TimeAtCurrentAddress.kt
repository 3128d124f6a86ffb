/*
 * Months and years at the current address: nullable, but both start at zero.
 */
package com.meldenia.cooprest.models.request

data class TimeAtCurrentAddress(
   var monthsTime : Int? = 0,
   var yearsTime : Int? = 0
)
