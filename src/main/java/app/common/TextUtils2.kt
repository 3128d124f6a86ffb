package app.common

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * method to remove every occurrence of a character and append it once at the end, e.g. £999.00 becomes 999.00£
 *@param char defaults to £ but can be set to any other value that should end the string
 */
fun String.normalizeTrailingChar(char: String = "£"): String {
    // Every occurrence is removed and exactly one is appended, even if none was present: "999"
    // becomes "999£".
    var str = replace(char, "")
    return "$str$char"
}

/**
 * method to space characters, displaying 0 0 2 2 0 0 0 0 7 instead of 002200007
 */
fun String.spaceCharacters(): String {
    // Each character becomes its own chunk. An empty string stays empty.
    return this.chunked(1).joinToString(" ")
}

fun Context.isAccessibilityServiceActive() = hasEnabledAccessibilityServices(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
/**
 * Helper function to check accessibility status.
 * */
@Suppress("ReturnCount")
private fun Context.hasEnabledAccessibilityServices(feedbackType: Int): Boolean {
    val am = getSystemService(Context.ACCESSIBILITY_SERVICE)
    // If the service is not an AccessibilityManager, this reports false.
    if (am !is AccessibilityManager) return false
    if (!am.isEnabled) return false
    // Only services giving this feedback type count. The public helper asks for spoken feedback.
    return am.getEnabledAccessibilityServiceList(feedbackType).isNotEmpty()
}

fun String.insertSeparatorAfterDigits(char: String): String {
    val buff = StringBuffer()
    for (i in this.indices) {
        buff.append(this[i])
        // Inserts after every digit except the last character: "12a3" with "-" gives "1-2-a3".
        if (i < this.length - 1 && Character.isDigit(this[i])) {
            buff.append(char)
        }
    }
    return buff.toString()
}

/**
 * The text helpers above, and the account text helpers of [UiHelper], under the names their
 * callers use (TextUtils2.x), for Kotlin and Java alike.
 */
object TextUtils2 {
    @JvmStatic
    fun isAccessibilityServiceActive(context: Context): Boolean = context.isAccessibilityServiceActive()

    @JvmStatic
    fun insertSeparatorAfterDigits(text: String, char: String): String = text.insertSeparatorAfterDigits(char)

    @JvmStatic
    fun withSeparator(text: String?, char: String): String? = text?.insertSeparatorAfterDigits(char)

    @JvmStatic
    fun spaceCharacters(text: String): String = text.spaceCharacters()

    /** An amount with its currency sign moved to the end, as a screen reader reads it best. */
    @JvmStatic
    fun formatAmount(amount: String): String = amount.normalizeTrailingChar()

    @JvmStatic
    fun lastFourDigits(cardNumber: String): String = UiHelper.lastFourDigits(cardNumber)

    @JvmStatic
    fun formatBankDetails(sortCode: String?, accountNumber: String?): String =
        UiHelper.formatBankDetails(sortCode, accountNumber)

    @JvmStatic
    fun formatBalance(balance: String?): String = UiHelper.formatBalance(balance)
}
