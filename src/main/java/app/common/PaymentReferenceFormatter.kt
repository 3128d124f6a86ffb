package app.common

/**
 * Helper formatter for standardizing how references and payment dates are presented.
 */
object PaymentReferenceFormatter {

    fun formatReferenceAndPayDate(reference: String? = null, payDate: String): String {
        val base = "Pay Date: $payDate"
        // A null or empty reference gives only "Pay Date: x". Otherwise the result is "Reference:
        // r | Pay Date: x".
        return if (reference.isNullOrEmpty()) base else "Reference: $reference | $base"
    }
    fun joinWithCommas(items: List<String>): String = items.joinToString(separator = ", ")
}
