package com.meldenia.main.features.products.online_saver_application.residential_status

import com.meldenia.coopcore.model.MonthYear
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** The month and year of a chosen date, as the screen bounds the next date picker with it. */
val OffsetDateTime.monthYear: MonthYear get() = MonthYear(monthValue, year)

/** A saved move-in date as its field shows it again. */
fun OffsetDateTime.formatDateIso(): String = format(DateTimeFormatter.ISO_LOCAL_DATE)
