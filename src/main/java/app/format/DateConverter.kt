package app.format

/**
 * Turns the raw values of a scheduled payment into the texts its details rows show.
 */
interface DateConverter : DateFormatter2, CurrencyFormatter {
    /** "350" and "350.00" both become "£350.00"; text that is not a number gives "". */
    fun formatAmount(amount: String): String = amount.formatCurrencyPlain()

    /** The sort code and account number put into [pattern], such as "%s  %s". */
    fun formatAccountDetails(pattern: String, sortCode: String, accountNumber: String): String =
        String.format(pattern, sortCode, accountNumber)
}
