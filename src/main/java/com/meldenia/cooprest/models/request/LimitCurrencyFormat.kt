package com.meldenia.cooprest.models.request

import app.format.CurrencyFormatter

/**
 * A limit as the screens show it: "10000.00" becomes "£10,000.00"; text that is not a number
 * gives "".
 */
fun createCurrencyFormat(limit: String): String = object : CurrencyFormatter {}.run { limit.formatCurrencyPlain() }
