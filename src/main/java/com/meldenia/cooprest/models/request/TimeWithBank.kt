/*
 * Months and years with the bank: non-null, and zero by default.
 */
package com.meldenia.cooprest.models.request

data class TimeWithBank(
		var monthsTime : Int = 0,
		var yearsTime : Int = 0
)
