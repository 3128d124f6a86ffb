/*
 * Groups Android UI helpers: resolving theme attributes to raw values, colours, resource ids and
 * fonts, turning bank and card details into display strings, converting dp to pixels, and toggling
 * view visibility. Several methods are aliases that forward to another helper unchanged.
 * showMessage and its three token-named aliases all write a joined string into SessionState
 * through setSessionCookie. Every helper is stateless and depends only on its arguments.
 */
package app.common

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import decimal.emptyString

internal object UiHelper {

    /**
     * Resolves the attribute through any references and returns its raw data, such as a colour
     * int; if the theme lacks the attribute, the fresh TypedValue leaves 0.
     */
    fun getThemeValue(
        context: Context,
        themeAttrId: Int
    ): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(themeAttrId, typedValue, true)
        return typedValue.data
    }

    /**
     * Returns the resource id the attribute points to, or 0 when the attribute is missing or holds
     * a direct value.
     */
    fun getThemeResourceId(
        context: Context,
        themeAttrId: Int
    ): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(themeAttrId, typedValue, true)
        return typedValue.resourceId
    }

    /**
     * Dashes are removed from the sort code before TextUtils2 inserts its separators, and the
     * account number gets separators as given; a null input prints as the text "null".
     */
    fun formatBankDetails(
        sortCode: String?,
        accountNumber: String?
    ): String {
        val sortCodedFormatted = sortCode?.replace("-", "")
            ?.let { TextUtils2.insertSeparatorAfterDigits(it, " ") }
        val accountNumberFormatted = accountNumber
            ?.let { TextUtils2.insertSeparatorAfterDigits(it, " ") }

        return "Sort code $sortCodedFormatted, Account number $accountNumberFormatted"
    }

    /**
     * With no balance and no transaction code, the result has three comma-joined parts; with only
     * a balance, "Balance" is added; any transaction code adds both the balance and the code. For
     * example, balance "£5" and code "TX1" end the string with ",Balance £5, TX1".
     */
    fun formatAccountSummary(
        accountName: String?,
        sortCode: String?,
        accountNumber: String?,
        balance: String? = null,
        transactionCode: String? = null
    ): String {
        val sortCodeFormatted = sortCode?.replace("-", "")
            ?.let { TextUtils2.insertSeparatorAfterDigits(it, " ") }

        val accountNumberFormatted = accountNumber?.let {
            TextUtils2.insertSeparatorAfterDigits(it, " ")
        }

        return when {
            transactionCode == null && balance == null -> {
                "$accountName,Sort code $sortCodeFormatted,Account number $accountNumberFormatted"
            }
            transactionCode == null -> {
                "$accountName,Sort code $sortCodeFormatted,Account number $accountNumberFormatted," +
                        "Balance $balance"
            }
            else -> {
                "$accountName,Sort code $sortCodeFormatted,Account number $accountNumberFormatted," +
                        "Balance $balance, $transactionCode"
            }

        }
    }

    /**
     * A null balance gives "Balance " with a trailing space; otherwise TextUtils2.formatAmount
     * supplies the amount text.
     */
    fun formatBalance(
        balance: String?
    ): String {
        return "Balance " + balance?.let {
            TextUtils2.formatAmount(it)
        }.orEmpty()
    }

    fun getColor(
        context: Context,
        colorId: Int
    ): Int {
        return context.getColor(colorId)
    }

    fun getLastFourDigits(creditCardNumber: String): String = lastFourDigits(creditCardNumber)

    /**
     * Keeps the last four characters when the input is longer than four, otherwise returns it
     * whole; "12345" gives "2345" and "123" stays "123".
     */
    fun lastFourDigits(creditCardNumber: String): String {
        var cardNumber = creditCardNumber
        if (cardNumber.length > 4) {
            cardNumber = cardNumber.substring(cardNumber.length - 4, cardNumber.length)
        }

        return cardNumber
    }

    /**
     * Only an input of exactly 16 characters is masked, so "1234567812345678" gives "**** ****
     * **** 5678"; any other length gives "".
     */
    fun maskCreditCard(creditCardNumber: String): String {
        if (creditCardNumber.isNotEmpty() && creditCardNumber.length == 16) {
            return "${"**** **** **** "}${lastFourDigits(creditCardNumber)}"
        }
        return ""
    }

    /**
     * Accepts only an input of exactly four characters, so "1234" gives "**** 1234"; null or any
     * other length returns String.emptyString().
     */
    fun maskAccountNumber(
        number: String?
    ): String {
        if (number.isNullOrEmpty() || number.length != 4) {
            return String.emptyString()
        }

        return "**** $number"
    }

    /**
     * Multiplies by the screen density, so 16dp at density 2.0 gives 32px.
     */
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    fun dpToPx(context: Context, dp: Int): Float = dpToPx(context, dp.toFloat())

    /**
     * Nothing is displayed; title and content are joined with a space and stored as the session
     * cookie, and a null part prints as "null".
     */
    fun showMessage(
        title: String?,
        content: String?
    ) {
        SessionState.getInstance().setSessionCookie("$title $content")
    }

    /**
     * A resource id from the attribute loads a font resource, otherwise a non-empty string is used
     * as a font family name; when the attribute does not resolve, the typeface is left unchanged.
     * The text size is always applied in sp.
     */
    fun EditText.applyTextAppearance(attr: Int, textSize: Float) {
        val value = TypedValue()
        val context = this.context
        if (context.theme.resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) { // It's a resource ID
                val typeface = ResourcesCompat.getFont(context, value.resourceId)
                typeface?.let { setTypeface(it) }
            } else { // It's a font family name
                if (!value.string.isNullOrEmpty()) {
                    val typeface = Typeface.create(value.string.toString(), Typeface.NORMAL)
                    setTypeface(typeface)
                }
            }
        }
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /** The colour the theme attribute resolves to, or [defaultColor] when the theme lacks it. */
    fun getColor(context: Context, themeAttrId: Int, defaultColor: Int): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(themeAttrId, typedValue, true)) typedValue.data else defaultColor
    }

    /** [getThemeValue] under the name some callers use. */
    fun getAttrColor(context: Context, themeAttrId: Int): Int = getThemeValue(context, themeAttrId)

    /** [getColor] under the name some callers use. */
    fun resolveColor(context: Context, colorId: Int): Int = getColor(context, colorId)

    /**
     * Loads the drawable through AppCompatResources.
     */
    fun themeDrawable(context: Context, drawableId: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableId)

    /** [showMessage] under the names the token-saving callers use. */
    fun storeTokens(tokenType: String?, accessToken: String?) = showMessage(tokenType, accessToken)

    fun saveAuthToken(tokenType: String?, accessToken: String?) = showMessage(tokenType, accessToken)

    fun saveToken(tokenType: String?, accessToken: String?) = showMessage(tokenType, accessToken)

    /**
     * Hiding uses GONE rather than INVISIBLE, so the hidden view also gives up its space in the
     * layout.
     */
    fun setVisible(
        view: View,
        isVisible: Boolean
    ) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
