/*
 * Extension helpers for Android views: fade animations, amount text with separate integer and
 * decimal sizes, visibility setters, and accessibility helpers. The accessibility helpers set
 * content descriptions, speak amounts in pounds and pence, read input one character at a time and
 * move accessibility focus. The top-level functions taking a view are plain-call forms of the
 * extensions, with JVM names. ViewCompat.setAccessibilityDelegate replaces any delegate already on
 * the view, so setAmountDescription and setInputDescription(labelType) override each other on the
 * same view.
 */
package app.ui.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.common.TextUtils2
import app.common.UiHelper
import app.resources2.DimensRes
import app.resources2.IntegerIds
import java.math.BigInteger

/**
 * Defaults come from integer resources. animate() returns the view's one animator, so the settings
 * made through separate calls all apply to the single animation that is started.
 */
fun View.fadeInWithDelay(
    duration: Int = resources.getInteger(IntegerIds.fadeInDuration),
    delay: Int = resources.getInteger(IntegerIds.fadeInStartDelay)
) {
    // Alpha is set at once, so the view stays transparent during the start delay.
    this.alpha = 0f
    this.animate().duration = duration.toLong()
    this.animate().startDelay = delay.toLong()
    this.animate().interpolator = DecelerateInterpolator()
    this.animate().alpha(0f)
    this.animate().alphaBy(1f)
    this.animate().start()
}

/**
 * Runs a view Animation from transparent to opaque over duration milliseconds. The view's alpha
 * property is never changed.
 */
fun View.fadeIn(duration: Int = 500) {
    val set = AnimationSet(true)
    val fadeAnimation = AlphaAnimation(0f, 1f)
    set.duration = duration.toLong()
    set.addAnimation(fadeAnimation)
    this.startAnimation(set)
}

/**
 * fillAfter is not set and visibility is not changed, so the view draws fully opaque again once
 * the animation ends.
 */
fun View.fadeOut(duration: Int = 500) {
    val set = AnimationSet(true)
    val fadeAnimation = AlphaAnimation(1f, 0f)
    set.duration = duration.toLong()
    set.addAnimation(fadeAnimation)
    this.startAnimation(set)
}

/**
 * Splits the text at the first '.'. The part before it takes integerSizeRes, and the point plus
 * the decimals take decimalSizeRes. For example, "12.50" gives "12" at integer size and ".50" at
 * decimal size.
 */
fun View.formatAmountText(
    amountText: String,
    @DimenRes integerSizeRes: Int = DimensRes.amountIntegerSize,
    @DimenRes decimalSizeRes: Int = DimensRes.amountDecimalSize
): CharSequence {
    return try {
        // With no point this is -1, so the substring call throws and the first catch applies.
        val decimalPointPosition = amountText.indexOf(".")
        val beforeDecimal = SpannableString(amountText.substring(0, decimalPointPosition)).apply {
            setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(integerSizeRes)),
                0, amountText.substring(0, decimalPointPosition).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        val afterDecimal = SpannableString(amountText.substring(decimalPointPosition)).apply {
            setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(decimalSizeRes)),
                0, amountText.substring(decimalPointPosition).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        TextUtils.concat(beforeDecimal, afterDecimal)
    } catch (sie: StringIndexOutOfBoundsException) {
        //  No decimal point: the whole text uses the integer size
        val zeroDecimalPlaces = SpannableString(amountText).apply {
            setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(integerSizeRes)),
                0, amountText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        zeroDecimalPlaces
    } catch (sie: IndexOutOfBoundsException) {
        // Any other IndexOutOfBoundsException gets the same whole-text, integer-size result.
        val zeroDecimalPlaces = SpannableString(amountText).apply {
            setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(integerSizeRes)),
                0, amountText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        zeroDecimalPlaces
    }
}

/**
 * True only for VISIBLE; INVISIBLE and GONE both give false.
 */
fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * Only the digits of noOfPayments are kept, so "Payments (12)" reads as "12 label". Text with no
 * digits, or digits too many for an Int, reads as 0. The result is also announced at once.
 */
fun View.setCountAnnouncement(noOfPayments: String, label: String) {
    contentDescription = "${noOfPayments.filter { it.isDigit() }.toIntOrNull() ?: 0} $label"
    announceForAccessibility(contentDescription.toString())
}

/**
 * Returns the same view so calls can chain.
 */
fun View.requestAccessibilityFocus(): View {
    this.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    return this
}

/** The two calls above in the form a custom view makes them for one of its children. */
@JvmName("requestChildAccessibilityFocus")
fun requestAccessibilityFocus(view: View): View = view.apply {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
}

/**
 * Plain-call form of setCountAnnouncement that takes the view as a parameter.
 */
@JvmName("setChildCountAnnouncement")
fun setCountAnnouncement(view: View, noOfPayments: String, label: String) = view.setCountAnnouncement(noOfPayments, label)

/**
 * Builds a spoken amount. It strips £, €, $ and commas, notes a leading minus, then reads whole
 * pounds and the first two decimals as pence. For example, "-£1,234.5" gives "minus 1234 pounds
 * and 50 pence", and "£0.01" gives "1 penny". The result is set as the content description,
 * written into node info by a delegate, and announced.
 */
fun View.setAmountDescription(amountText: String, labelType: String) {
    val signedAmount = amountText.replace(Regex("[£,€\\$]"), "").trim()
    val isNegative = signedAmount.startsWith("-")
    val cleanedAmount = signedAmount.removePrefix("-").trim()

    // Here the description is "0 pounds" with no labelType appended, and no delegate is installed.
    if (cleanedAmount.isEmpty() || cleanedAmount == ".") {
        contentDescription = "0 pounds"
        announceForAccessibility(contentDescription)
        return
    }

    val parts = cleanedAmount.split('.')
    // An amount like ".75" has an empty pounds part, which is read as 0.
    val pounds = if ((parts.getOrNull(0)?.length ?: 0) > 0) parts[0] else "0"
    val pence = parts.getOrNull(1) ?: "00"

    val poundValue = pounds.toBigIntegerOrNull() ?: BigInteger.ZERO
    // Only the first two decimals count, padded with zeros: ".5" is 50 and ".567" is 56.
    // Non-digits give 0, and non-digit pounds give zero too.
    val penceValue = pence.take(2).padEnd(2, '0').toIntOrNull() ?: 0

    val spokenText = buildString {
        // Minus is read only when something non-zero follows, so "-0.00" reads as "0 pounds".
        if (isNegative && (poundValue > BigInteger.ZERO || penceValue > 0)) {
            append("minus ")
        }
        if (poundValue > BigInteger.ZERO) {
            val poundText = if (poundValue == BigInteger.ONE) "pound" else "pounds"
            append("$poundValue $poundText")
        }
        if (poundValue > BigInteger.ZERO && penceValue > 0) {
            append(" and ")
        }
        if (penceValue > 0) {
            val penceText = if (penceValue == 1) "penny" else "pence"
            append("$penceValue $penceText")
        }
        // Zero pounds with zero pence reaches this point with nothing appended.
        if (isEmpty()) {
            append("0 pounds")
        }
    }.trim()

    contentDescription = "$spokenText $labelType"
    // The delegate writes the same text into the node info each time the node info is built.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(
                    host,
                    info
                )
                // Customize the accessibility description
                info.contentDescription = "$spokenText $labelType"
            }
        }
    )
    announceForAccessibility(contentDescription.toString())
}

/**
 * Installs a delegate that, each time node info is built, describes the TextView's text one
 * character at a time followed by labelType. With digitsOnly, non-digits are dropped first, so
 * "12-34" gives "1 2 3 4 label". A host that is not a TextView, or has empty text, keeps the
 * description set by the base delegate.
 */
fun View.setInputDescription(labelType: String, digitsOnly: Boolean = false) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            // This is the length seen at the last non-empty build, and each call of this function
            // gets its own counter.
            private var previousLength = 0
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(
                    host,
                    info
                )
                info.maxTextLength = -1 // No maximum length

                // Customize the accessibility description
                val s = (host as? TextView)?.text?.toString().orEmpty()
                if (s.isNotEmpty()) {
                    val spokenText = if (digitsOnly) {
                        s.replace(Regex("[^0-9]"), "").toCharArray()
                            .joinToString(separator = " ") { it.toString() } + " $labelType"
                    } else {
                        s.toCharArray().joinToString(separator = " ") + " $labelType"
                    }
                    info.contentDescription = spokenText
                    // Announces only when the text goes from fewer than 8 characters to exactly 8,
                    // so staying at 8 does not repeat the announcement.
                    if (s.length == 8 && previousLength < 8) {
                        host.announceForAccessibility("Maximum length reached")
                    }
                    previousLength = s.length
                }
            }
        }
    )
}

/**
 * GONE also removes the view from layout, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Picks one of two visibility values. The defaults give VISIBLE or GONE; pass INVISIBLE to keep
 * the layout space.
 */
fun View.setVisibilityIf(
    isVisible: Boolean,
    visibilityWhenTrue: Int = View.VISIBLE,
    visibilityWhenFalse: Int = View.GONE
) {
    visibility = if (isVisible == true) {
        visibilityWhenTrue
    } else {
        visibilityWhenFalse
    }
}

/**
 * Does anything only when TextUtils2.isAccessibilityServiceActive returns true. It then clears
 * focus from the other view and requests focus for this one with direction FOCUS_UP.
 */
fun View.focusViewIfAccessible(viewToClearFocus: View, description: String?) {
    val context = this.context

    if (TextUtils2.isAccessibilityServiceActive(context)) {
        viewToClearFocus.clearFocus()
        // Without focusable-in-touch-mode, requestFocus can fail while the device is in touch
        // mode.
        this.isFocusableInTouchMode = true
        this.requestFocus(View.FOCUS_UP)

        // A null description keeps the existing one.
        description?.let { contentDescription = it }
    }
}

/** The form the choose-accounts screen calls; with no view to clear, the view only takes the focus. */
@JvmName("focusViewIfAccessibleFrom")
fun focusViewIfAccessible(view: View, viewToClearFocus: View?, description: String?) = view.focusViewIfAccessible(viewToClearFocus ?: view, description)

/** Shows the view with the same delayed fade-in as [fadeInWithDelay]. */
fun View.showBoxWithDelay() = fadeInWithDelay()

/** VISIBLE when [isVisible], otherwise GONE. */
fun setVisible(view: View, isVisible: Boolean) = UiHelper.setVisible(view, isVisible)

/** Function forms of [View.hide] and [View.show], as the adapters call them. */
@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("showView")
fun show(view: View) = view.show()

/** The error box's form: the box reads out [error] and is read before the [input] field it tells of. */
fun View.setInputDescription(input: View, error: String) {
    contentDescription = error
    // The ordering is linked by id, so it has effect only when the input view has an id set.
    accessibilityTraversalBefore = input.id
}
