package ui2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import app.common.UiHelper
import app.resources2.AccountReviewConstants
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import typeface.StyledTypefaceSpan
import typeface.ThemeTypefaces

/**
 * Defines how views format and enhance text.
 * <p>
 * Process: centralize text formatting logic and styling helpers.
 * Data: raw strings and formatted Spannables.
 */
interface TextFormatter {
    /** Convert text to Spannable using a shared formatter. */
    fun toSpannable(context: Context, unFormattedString: String): Spannable =
        TextFormatterDefaults.addParagraphSpacing(this, context, unFormattedString)

    /**
     * Apply bold tags and optional paragraph spacing.
     * <p>
     * Process: parse tags and apply styled spans.
     * Data: original text and formatting flags.
     */
    fun formatBoldTags(context: Context, text: String, paragraph: Boolean = false, contact: Boolean = false): SpannableStringBuilder =
        TextFormatterDefaults.applyBoldSpans(this, context, text, paragraph, contact)

    fun Context.formatBoldTags(text: String, paragraph: Boolean): SpannableStringBuilder =
        formatBoldTags(this, text, paragraph)

    /** Address lines joined as [TextFormatterDefaults.joinNonEmpty] does. */
    fun joinAddressLines(fields: Array<String?>): String = TextFormatterDefaults.joinNonEmpty(this, fields)

    /** The first letter upper case and the rest lower, as [TextFormatterDefaults.capitalizeFirst]; null gives "". */
    fun formatString(text: String?): String = TextFormatterDefaults.capitalizeFirst(this, text ?: "")

    /**
     * Default implementations for TextFormatter behaviors.
     * <p>
     * Process: provide reusable formatting helpers for views.
     * Data: string inputs, Spannables, and span definitions.
     */
    object TextFormatterDefaults {
        /**
         * Add paragraph spacing by inserting extra breaks.
         * <p>
         * Process: replace line breaks and apply relative size spans.
         * Data: input text converted into SpannableString.
         */
        fun addParagraphSpacing(formatter: TextFormatter, context: Context, unFormattedString: String): Spannable {
            // Every newline is doubled, e.g. "a\nb" becomes "a\n\nb"; text without newlines gets
            // no spans.
            var text = unFormattedString
            // Add Line Break if Text Contains Paragraph Indicator
            if (text.contains("\n")) text = text.replace("\n", "\n\n")

            val spanRef = SpannableString(text)
            // Each found pair gets a half-size span on its second newline, which shrinks the
            // inserted blank line. Stepping by 2 skips the pair. For "a\n\nb" the pair starts at 1
            // and the span covers [2, 3). Two adjacent input newlines give "\n\n\n\n", which is
            // matched at 0 and 2.
            var startIndex = 0

            // Find Paragraph Indicator Until No More Exist
            while (text.indexOf("\n\n", startIndex).also { startIndex = it } != -1) {
                // Get Value of Line Break
                val halfSizeSpan = RelativeSizeSpan(0.50f)

                // Resize Line Break
                spanRef.setSpan(halfSizeSpan, startIndex + 1, startIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Adjust Index Position for Next Look Up
                startIndex += 2
            }

            // Return Updated String
            return spanRef
        }

        /**
         * Capitalize the first character only.
         * <p>
         * Process: uppercase first letter and lowercase the remainder.
         * Data: input string.
         */
        fun capitalizeFirst(formatter: TextFormatter, str: String): String {
            // Empty input returns an empty string. The rest is lowercased with the default locale,
            // e.g. "hELLO wORLD" becomes "Hello world", so results can differ by device locale.
            return str.takeIf { it.isNotEmpty() }?.let {
                it.substring(0, 1).uppercase(Locale.getDefault()) + it.substring(1).lowercase(Locale.getDefault())
            } ?: ""
        }

        /**
         * Join non-empty fields with a comma and newline.
         * <p>
         * Process: skip empty values and append breaks.
         * Data: array of nullable strings.
         */
        fun joinNonEmpty(formatter: TextFormatter, fields: Array<String?>): String {
            // Nulls and empty strings are dropped, e.g. ["a", null, "", "b"] gives "a,\nb". With
            // no usable fields the result is an empty string.
            return fields.filter { !it.isNullOrEmpty() }.joinToString(separator = ",\n") { it!! }
        }

        /**
         * Apply bold spans for <b> tags inside text.
         * <p>
         * Process: replace tags with styled spans and preserve formatting.
         * Data: input text and styling flags.
         */
        fun applyBoldSpans(
            formatter: TextFormatter,
            context: Context,
            text: String,
            paragraph: Boolean,
            contact: Boolean
        ): SpannableStringBuilder {
            // Toggle Paragraph Case
            var sb = if (paragraph) {
                // With paragraph set, spacing spans are applied first and carried into the builder
                // before any tags are parsed.
                SpannableStringBuilder(formatter.toSpannable(context, text))
            } else {
                SpannableStringBuilder(text)
            }

            // Get Starting and Ending Bold Tag
            val pattern: Pattern = Pattern.compile("<b>(.*?)</b>", Pattern.DOTALL)
            // DOTALL lets a bold pair span line breaks, and the lazy match pairs each <b> with the
            // nearest following </b>.
            val matcher: Matcher = pattern.matcher(sb)

            // Iterate Over All Bold Tags
            while (matcher.find()) {
                // Get Word Found
                val boldWord = matcher.group()

                // Get Start and End of Tag
                val start = matcher.start()
                val end = matcher.end()
                // Every tag inside the match is stripped, e.g. "<b>Hi</b>" becomes "Hi"; the
                // styled span then covers the whole remaining text.
                val finalName = boldWord.replace("<b>", "").replace("</b>", "")
                val boldText = SpannableString(finalName)

                // Set TypeFace
                val customTypefaceRegular = ThemeTypefaces.getPrimaryTypeface(context)

                if (contact) {
                    boldText.setSpan(
                        customTypefaceRegular?.let {
                            StyledTypefaceSpan("", it, UiHelper.getThemeValue(context, AccountReviewConstants.contactBoldTextColor))
                        },
                        0,
                        finalName.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                } else {
                    boldText.setSpan(
                        customTypefaceRegular?.let {
                            StyledTypefaceSpan("", it, UiHelper.getThemeValue(context, AccountReviewConstants.boldTextColor))
                        },
                        0,
                        finalName.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                }

                // The replacement carries its span into sb, so the bold styling stays in the
                // result.
                sb.replace(start, end, boldText)

                // Each replacement shortens sb by seven characters per pair, so the matcher is
                // reset and rescans from the start. Removed tags cannot match again, which ends
                // the loop.
                matcher.reset(sb)
            }

            // Return New Span
            return sb
        }
    }
}
