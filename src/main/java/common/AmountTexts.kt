package common

import app.common.normalizeTrailingChar
import app.format.CurrencyFormatter

private object AmountFormat : CurrencyFormatter

/** "500" and "500.00" both become "£500.00"; text that is not a number gives "". */
fun formatAmount(amount: String): String = with(AmountFormat) { amount.formatCurrencyPlain() }

/** The spoken form of an overdraft amount: the pound sign moves to the end, "£500.00" is read as "500.00£". */
fun String.formatOverdraftAmount(): String = normalizeTrailingChar()
