/*
 * Turns words in a TextView's text into coloured, underlined clickable links. highlight finds a
 * word's first occurrence and attaches a ClickableSpan that passes the clicked view and the word
 * to a TextBinder. It also sets link movement so taps reach the span. The other functions and the
 * TextHighlighter object route to highlight one word at a time.
 */
package app.common

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.highlight(
    textToHighlight: String,
    color: Int =  Color.BLUE,
    binder: TextBinder? = null//action function
) {
    // Wraps the view's current text. SpannableString copies spans already on that text, so links
    // added by earlier calls are kept.
    val textViewText = SpannableString(text)

    // Only the first occurrence is linked; a word that does not occur leaves the view unchanged.
    val startIndexOfLink = textViewText.indexOf(textToHighlight)
    // Matching is case-sensitive.
    if (startIndexOfLink == -1) return

    val clickableSpan = object : ClickableSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = color
            textPaint.isUnderlineText = true
        }

        // A click on a view that is not a TextView, or with no binder, does nothing.
        override fun onClick(widget: View) {
            if (widget is TextView) {
                binder?.bindText(widget, textToHighlight)
            }
        }
    }

    // The end index is exclusive: "Terms" found at index 10 gets a span covering positions 10 up
    // to 15.
    textViewText.setSpan(
        clickableSpan,
        startIndexOfLink,
        startIndexOfLink + textToHighlight.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )

    // Without LinkMovementMethod the span would still be drawn but would never receive onClick.
    movementMethod = LinkMovementMethod.getInstance()
    setText(textViewText, TextView.BufferType.SPANNABLE)
}

fun TextView.highlightAll(
    list: List<String>? = emptyList(),
    color: Int = Color.BLUE,
    binder: TextBinder? = null,
) {
    // A null list does nothing. Each word is linked at its own first occurrence, with the same
    // colour and binder.
    list?.forEach {
        highlight(it ,color, binder)
    }
}

/**
 * A null word does nothing. On click, the action runs and ignores the view and the word the binder
 * receives.
 */
fun TextView.highlightWithAction(textToHighlight: String?, color: Int, onClickAction: () -> Unit) {
    textToHighlight?.let {
        this.highlight(it, color, object : TextBinder {
            override fun bindText(textView: View, highlightedWord: String) {
                onClickAction()
            }
        })
    }
}

/**
 * Same as highlight, taking the colour and binder positionally.
 */
fun TextView.highlightTextWithBinder(text: String, highlightColour: Int, binder: TextBinder?) =
    highlight(text, highlightColour, binder)

/**
 * The highlight helpers above under the name their callers use (TextHighlighter.highlight).
 */
object TextHighlighter {
    // @JvmStatic lets Java call these as static methods on TextHighlighter.
    @JvmStatic
    fun highlight(textView: TextView, textToHighlight: String, color: Int = Color.BLUE, binder: TextBinder? = null) =
        textView.highlight(textToHighlight, color, binder)

    @JvmStatic
    fun highlightAll(textView: TextView, list: List<String>?, color: Int = Color.BLUE, binder: TextBinder? = null) =
        textView.highlightAll(list, color, binder)
}

/** [highlight] in the form its callers write it: highlight(view, text, colour). */
@JvmName("highlightTextView")
fun highlight(textView: TextView, textToHighlight: String, color: Int = Color.BLUE, binder: TextBinder? = null) =
    textView.highlight(textToHighlight, color, binder)
