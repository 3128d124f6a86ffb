package com.meldenia.coopdashboard.accounts.transaction_details

import java.util.Locale

/** A transaction type's name as the details screen shows it: "DEBIT CARD" gives "Debit card". */
fun String.localizeString(): String =
    lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
