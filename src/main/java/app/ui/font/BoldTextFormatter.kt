/*
 * Turns plain strings into styled text by swapping either a given range or each <b>...</b> tagged
 * run for a copy that carries a StyledTypefaceSpan in the theme's primary typeface and a theme
 * colour. Both helpers are stateless companion functions. Each builds a SpannableStringBuilder
 * from its input, edits it in place and returns it, looking up the typeface and colour from the
 * Context on every call.
 */
package app.ui.font

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.resources2.AccountReviewConstants
import decimal.toSpannable
import java.util.regex.Pattern
import typeface.StyledTypefaceSpan
import typeface.ThemeTypefaces

class BoldTextFormatter {
    companion object {
        /**
         * Generically inserts bold font using a start and end index onto the mainText. For example:
         * mainText = "This is bold!"
         * boldText = "bold"
         * start = 8
         * end = 12
         * returns "This is bold!"
         **/
        fun insertBoldSpan(
            context: Context,
            mainText: String,
            boldText: String,
            start: Int,
            end: Int,
        ): Spannable {
            val sb = SpannableStringBuilder(mainText)
            val primaryTypeface = ThemeTypefaces.getPrimaryTypeface(context)
            // The styled run is built from boldText rather than from mainText's own characters, so
            // the inserted text, and its length, can differ from the range it replaces.
            val span2: Spannable = SpannableString(boldText)
            // SPAN_INCLUSIVE_INCLUSIVE makes the span also cover text later inserted at either
            // edge of the run.
            span2.setSpan(
                if (primaryTypeface != null) StyledTypefaceSpan(
                    "",
                    primaryTypeface,
                    app.common.UiHelper.getThemeValue(context, AccountReviewConstants.boldTextColorAttr)
                ) else null,
                0,
                boldText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // A start of -1 is taken as not found and returns the text unstyled; in the documented
            // example the range 8..12, "bold", is swapped for the styled copy.
            if (start != -1) {
                sb.replace(start, end, span2)
            }
            return sb
        }

        /**
         * generically inserts blue font or bold font, depending on which flag it is used.
         **/
        fun applyBoldTags(
            context: Context,
            text: String,
            useToSpannable: Boolean = false,
            isBlue: Boolean = false
        ): SpannableStringBuilder {
            val spannableStringBuilderFinal =
                if (useToSpannable) SpannableStringBuilder(text.toSpannable()) else SpannableStringBuilder(text)
            // The pattern is non-greedy and uses DOTALL, so each tag pair is matched on its own,
            // even across line breaks: "<b>a</b> and <b>b</b>" gives two matches, not one covering
            // both.
            val regex = "<b>(.*?)</b>"
            val p = Pattern.compile(regex, Pattern.DOTALL)
            // The first search runs over the raw text; every later search runs over the edited
            // builder after the reset below.
            val m = p.matcher(text)
            while (m.find()) {
                val tag = m.group()
                val start = m.start()
                val end = m.end()

                val tempText = tag.replace("<b>", "").replace("</b>", "")
                val span: Spannable = SpannableString(tempText)
                val primaryTypeface =
                    ThemeTypefaces.getPrimaryTypeface(context)
                // isBlue only switches the colour attribute; the typeface, range and span flags
                // are the same in both branches.
                if (isBlue) {
                    span.setSpan(
                        if (primaryTypeface != null) StyledTypefaceSpan(
                            "",
                            primaryTypeface,
                            app.common.UiHelper.getThemeValue(context, AccountReviewConstants.blueTextColorAttr)
                        ) else null,
                        0,
                        tempText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } else {
                    span.setSpan(
                        if (primaryTypeface != null) StyledTypefaceSpan(
                            "",
                            primaryTypeface,
                            app.common.UiHelper.getThemeValue(context, AccountReviewConstants.boldTextColorAttr)
                        ) else null,
                        0,
                        tempText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                // Replacing the whole tagged match shortens the builder by seven characters per
                // pair, so offsets taken from the old text go stale. Resetting the matcher onto
                // the edited builder restarts the search from its beginning, where the handled
                // pair no longer has tags. For "a <b>x</b> b", the match 2..10 becomes "x", giving
                // "a x b" and no further match.
                spannableStringBuilderFinal.replace(start, end, span)
                m.reset(spannableStringBuilderFinal)
            }
            return spannableStringBuilderFinal
        }
    }
}
