/*
 * Months and years with the employer: non-null, and zero by default.
 */
package com.meldenia.cooprest.models.request

data class TimeWithEmployer(
      var monthsTime : Int = 0,
      var yearsTime : Int = 0
)
