/*
 * Renders one piece of text in the typography and colour chosen by an AppLabelType, with an
 * optional accessibility description. The type's composable lambdas are called here, during
 * composition, so the label follows the current MaterialTheme. The caller's modifier is kept and
 * extended with semantics.
 */
package app.ui.composables2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AppLabel(
    modifier: Modifier = Modifier,
    text: String,
    type: AppLabelType,
    textAlign: TextAlign = TextAlign.Center,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    contentDescription: String? = null,
) {
    // A null, empty or whitespace-only description leaves the semantics block empty, so the text
    // itself stays what is announced; mergeDescendants is false, so this node does not absorb its
    // children.
    val accessibilityModifier = modifier.semantics(mergeDescendants = false) {
        if (!contentDescription.isNullOrBlank()) this.contentDescription = contentDescription
    }

    // The type's text style, recoloured with the type's colour
    val resolvedFont = type.textStyle().copy(color = type.color())

    // maxLines defaults to Int.MAX_VALUE with Clip overflow, so text wraps without limit unless
    // the caller caps it.
    Text(
        text = text,
        modifier = accessibilityModifier,
        style = resolvedFont,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
    )
}
