/*
 * Draws a colour-coded info card whose colours, default icon, accessibility wording and subtitle
 * style all come from the InfoBoxType it is given. AppInfoBox lays out an icon column beside a
 * text column. Inside the text column, the title and subtitle sit in one merged, focusable group,
 * and the bullet points follow below it. For the Alert, Guidance, InfoWithLink and AlertWithLink
 * types, the subtitle goes through AnnotatedText, which draws everything from the link text onward
 * in link style. For those types the whole title group takes onClick.
 */
package app.ui.composables2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.brand.appColours
import app.ui.R

@Composable
fun AppInfoBox(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    bulletPoints: List<String> = emptyList(),
    icon: Int? = null,
    type: InfoBoxType = InfoBoxType.Error,
    link: String = "",
    onClick: () -> Unit = {},
    contentDescription: String = "",
) {
    // The card's container colours come from the type, so every variant shares this layout and
    // differs only in colour, icon and semantics.
    Card(
        modifier = modifier,
        colors = type.cardColors(),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.padding_medium))
                    .padding(start = dimensionResource(R.dimen.padding_medium)),
            ) {
                // When no icon id is passed, type.index is used as the drawable resource. The null
                // contentDescription keeps the icon out of screen-reader output.
                Icon(
                    painter = painterResource(icon ?: type.index),
                    contentDescription = null,
                    tint = type.iconColor(),
                )
            }

            Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_medium))) {
                // Title and subtitle are read out together through the merged semantics of this column
                Column(
                    modifier = Modifier.focusable().then(
                        when (type) {
                            // For Error, the contentDescription parameter is left out, so the
                            // title "Saved" and subtitle "Done" are read as "Saved\nDone". The
                            // polite live region has the reader announce it when it changes,
                            // without interrupting.
                            InfoBoxType.Error -> Modifier.semantics(mergeDescendants = true) {
                                this.contentDescription = "$title\n$subtitle"
                                liveRegion = LiveRegionMode.Polite
                            }

                            // These are the same four types that get AnnotatedText below. Their
                            // whole group is the click target and is announced as a button, with
                            // the contentDescription parameter placed first.
                            InfoBoxType.Alert, InfoBoxType.Guidance, InfoBoxType.InfoWithLink, InfoBoxType.AlertWithLink -> Modifier
                                .clickable(onClick = onClick)
                                .semantics(mergeDescendants = true) {
                                    role = Role.Button
                                    this.contentDescription = "$contentDescription\n$title\n$subtitle"
                                }

                            else -> Modifier.semantics(mergeDescendants = true) {
                                // This catches Confirmation, Disclaimer and any type not named
                                // above. They get merged reading but no click handling and no live
                                // region.
                                this.contentDescription = "$contentDescription\n$title\n$subtitle"
                            }
                        }
                    )
                ) {
                    // The title's own semantics are cleared so that it is spoken only through the
                    // merged description set above, not a second time.
                    if (title.isNotEmpty()) {
                        Text(
                            text = title,
                            modifier = Modifier.clearAndSetSemantics { this.contentDescription = "" },
                            color = type.contentColor(),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }

                    when {
                        // The type checks come before the subtitle.isNotEmpty() check. So for
                        // these types AnnotatedText is drawn even when the subtitle is empty.
                        type == InfoBoxType.Alert || type == InfoBoxType.Guidance || type == InfoBoxType.InfoWithLink || type == InfoBoxType.AlertWithLink -> AnnotatedText(
                            fullText = subtitle,
                            clickablePart = link,
                            color = type.contentColor(),
                            clickableColor = MaterialTheme.appColours.link,
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.padding_xsmall))
                                .clearAndSetSemantics { this.contentDescription = "" },
                            style = MaterialTheme.typography.bodyMedium,
                        )

                        // Confirmation keeps the subtitle's own semantics instead of clearing
                        // them, and draws it whether or not it is empty.
                        type == InfoBoxType.Confirmation -> Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_xsmall)),
                            color = type.contentColor(),
                            style = MaterialTheme.typography.bodyMedium,
                        )

                        // For the remaining types, the subtitle is drawn only when it is
                        // non-empty, and it stays out of the reader as the title does.
                        subtitle.isNotEmpty() -> Text(
                            text = subtitle,
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.padding_xsmall))
                                .clearAndSetSemantics { this.contentDescription = "" },
                            color = type.contentColor(),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }

                // Bullets sit outside the merged group, so each one is a separate focus stop with
                // its own text read out.
                Column {
                    for (point in bulletPoints) {
                        Text(
                            modifier = Modifier
                                .padding(top = dimensionResource(R.dimen.padding_small))
                                .focusable(),
                            color = type.listColor(),
                            style = MaterialTheme.typography.bodyMedium,
                            text = if (type == InfoBoxType.Disclaimer) {
                                // Only Disclaimer gets a bullet glyph and a hanging indent. Lines
                                // that wrap start at the restLine indent rather than under the
                                // bullet.
                                buildAnnotatedString {
                                    withStyle(ParagraphStyle(textIndent = TextIndent(restLine = 11.sp))) {
                                        append("\u2022 ")
                                        append(point)
                                    }
                                }
                            } else {
                                // Other types show each point as plain text with no marker.
                                AnnotatedString(point)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * AnnotatedText only styles the text and has no click handling of its own; clicks come from
 * whatever the caller sets on the enclosing layout.
 */
@Composable
fun AnnotatedText(
    fullText: String,
    clickablePart: String,
    color: Color,
    clickableColor: Color,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    // Everything from the first occurrence of clickablePart on is drawn underlined in clickableColor
    val index = if (clickablePart.isEmpty()) -1 else fullText.indexOf(clickablePart)
    // With "Read more here" and link "more", index is 5, so start is "Read " and end is "more
    // here". An empty link gives index -1, so no text is drawn in link style.
    val (start, end) = if (index != -1) {
        // Only the first match counts: with link "a" in "a b a", end is the whole string.
        fullText.take(index) to fullText.substring(index)
    } else {
        fullText to ""
    }
    // Both spans are always appended. An empty end adds nothing, so the text looks the same as
    // plain start text.
    val text = buildAnnotatedString {
        withStyle(SpanStyle(color = color)) {
            append(start)
        }
        withStyle(SpanStyle(color = clickableColor, textDecoration = TextDecoration.Underline)) {
            append(end)
        }
    }
    // The caller's modifier and style apply to the whole string, with the span colours laid over
    // the style's colour.
    Text(text = text, modifier = modifier, style = style)
}
