/*
 * Holds a month and a year as plain integers, with no range checks.
 */
package com.meldenia.coopcore.model

data class MonthYear(val month: Int, val year: Int)
