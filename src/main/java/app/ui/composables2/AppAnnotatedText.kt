/*
 * Turns asterisk markup in a string into a styled AnnotatedString and shows it in a Material Text.
 * A regex scan walks the matches in order. It appends the plain gap before each match, then the
 * match's inner text with bold or italic style, and finally the tail. The type supplies the base
 * style and color, and a non-blank contentDescription goes into the semantics.
 */
package app.ui.composables2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.semantics.contentDescription

@Composable
fun AppAnnotatedText(
    modifier: Modifier = Modifier,
    text: String,
    type: AppAnnotatedTextType,
    textAlign: TextAlign = TextAlign.Companion.Center,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Companion.Clip,
    contentDescription: String? = null
) {

    // "**text**" is rendered with the bold-style weight, "*text*" with the alternate font style
    val annotatedText = buildAnnotatedString {
        // The bold alternative comes first, so "**b**" is taken whole rather than as stray
        // asterisks. The lazy ".*?" stops at the nearest closing marker and does not cross line
        // breaks, so an unclosed "*" stays literal.
        val pattern = Regex("(\\*\\*.*?\\*\\*)|(\\*.*?\\*)")
        var lastEnd = 0

        pattern.findAll(text).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1

            // findAll returns non-overlapping matches from left to right, so start is never below
            // lastEnd. For "a **b** c" this appends "a ", then bold "b", then " c" as the tail.
            append(text.substring(lastEnd, start)) // append unstyled text before match

            val matchedText = match.value
            // A bold match also starts with "*", so the "**" test must run first.
            if (matchedText.startsWith("**")) {
                withStyle(SpanStyle(fontWeight = FontWeight.Companion.Bold)) {
                    append(matchedText.removeSurrounding("**"))
                }
            } else if (matchedText.startsWith("*")) {
                withStyle(
                    SpanStyle(
                        fontStyle = FontStyle.Companion.Italic
                    )
                ) {
                    append(matchedText.removeSurrounding("*"))
                }
            }

            lastEnd = end
        }

        // This is the text after the last match, or the whole string when nothing matched.
        if (lastEnd < text.length) {
            append(text.substring(lastEnd))
        }
    }

    // Only a non-blank description is applied, so the !! below never meets null.
    val modifier = modifier.semantics { if(contentDescription.isNullOrBlank().not()) {
        this.contentDescription = contentDescription!!
    }}

    Text(
        text = annotatedText,
        modifier = modifier,
        style = type.textStyle().copy(color = type.color()),
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines
    )
}
