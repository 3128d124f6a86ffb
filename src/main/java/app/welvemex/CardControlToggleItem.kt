/*
 * Renders one card-control row: an icon, a translated label and a switch, then an optional
 * description, an optional unavailable notice with a link, and an optional divider. All visible
 * state comes from the model's cardControlState. All text comes through the view model's
 * translate, formatMessage and buildToggleLabel calls, using keys the model derives from its type.
 * The composable keeps no checked state of its own: a tap on the row or the switch only passes the
 * new value to onToggleChange, so the caller must supply an updated model before the switch moves.
 * Each part gets its own test tag, built by buildModelKey from a resource string and the model.
 */
package app.welvemex

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.brand.getAppColours
import coop.components.modifiers.dimmedIf
import app.list.AppListDivider
import app.resources2.DimensRes
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import app.ui.composables2.InfoBoxType
import app.ui.composables2.AppInfoBox
import calendar.AppResources
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

@Composable
fun ToggleItem(
    viewModel: WelveMexViewModel,
    cardControlModel: CardControlToggleModel,
    onLinkClick: (() -> Unit)?,
    onToggleChange: (Boolean) -> Unit,
    showDivider: Boolean,
) {
    // Remembered so the same source survives recomposition. It is handed to toggleable together
    // with indication = null, so pressing the row draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Read once and used for the row's toggleable value, its state description and the switch, so
    // all three always agree within one composition.
    val isChecked = cardControlModel.cardControlState.isChecked
    val modifier = Modifier

    Column(modifier = modifier) {
        val isEnabled = cardControlModel.cardControlState.isEnabled
        val context = LocalContext.current

        // The whole row is the accessible toggle. It merges its children's semantics, acts as a
        // Role.Switch, and is skipped for input when the control is disabled, while dimmedIf
        // receives true in that case.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .focusable()
                    .semantics(mergeDescendants = true) {
                        // The spoken state is built from the same text key as the visible label
                        // plus the checked flag. The content description is blanked so only the
                        // state description is announced for the merged row.
                        stateDescription =
                            viewModel.buildToggleLabel(cardControlModel.getTextKey(), isChecked)
                        contentDescription = ""
                    }
                    .toggleable(
                        value = isChecked,
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = isEnabled,
                        role = Role.Switch,
                        onValueChange = { onToggleChange(it) },
                    )
                    .dimmedIf(!isEnabled, context)
                    .testTag(
                        viewModel.buildModelKey(
                            stringResource(id = AppResources.toggle_item_test_tag),
                            cardControlModel,
                        ),
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative, with a null content description, because the label next to it already
            // carries the meaning. It is pinned to the top, with the same top padding as the
            // label, so both line up when the label wraps.
            Icon(
                painterResource(id = cardControlModel.getIconResId()),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(top = dimensionResource(DimensRes.toggle_item_top_padding))
                        .width(dimensionResource(DimensRes.toggle_icon_size))
                        .height(dimensionResource(DimensRes.toggle_icon_size))
                        .align(Alignment.Top)
                        .testTag(
                            viewModel.buildModelKey(
                                stringResource(id = AppResources.toggle_icon_test_tag),
                                cardControlModel,
                            ),
                        ),
                tint = MaterialTheme.getAppColours().iconTint,
            )
            // weight(1f) gives the label all width left between the fixed-size icon and the switch
            // box, so long translations wrap instead of pushing the switch off screen.
            AppLabel(
                modifier =
                    Modifier
                        .padding(
                            top = dimensionResource(DimensRes.toggle_item_top_padding),
                            start = dimensionResource(DimensRes.toggle_item_horizontal_padding),
                            end = dimensionResource(DimensRes.toggle_item_horizontal_padding),
                        )
                        .weight(1f)
                        .align(Alignment.Top)
                        .testTag(
                            viewModel.buildModelKey(
                                stringResource(id = AppResources.toggle_label_test_tag),
                                cardControlModel,
                            ),
                        ),
                text = viewModel.translate(cardControlModel.getTextKey()),
                type = AppLabelType.BodyLarge,
                textAlign = TextAlign.Left,
            )
            // A fixed-height box aligned to the top keeps the switch level with the first line of
            // the label. The switch is centred inside it.
            Box(
                modifier =
                    Modifier
                        .align(Alignment.Top)
                        .height(dimensionResource(DimensRes.toggle_switch_height))
                        .semantics(mergeDescendants = true) {},
            ) {
                // Clicks on the switch itself still call onToggleChange with the new value. Focus
                // is turned off here, so keyboard focus lands only on the row.
                Switch(
                    checked = isChecked,
                    onCheckedChange = { onToggleChange(it) },
                    // The row carries the toggle semantics; the switch itself is hidden from accessibility.
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .focusable(enabled = false)
                            .clearAndSetSemantics {
                                contentDescription = ""
                            },
                    enabled = isEnabled,
                    colors =
                        SwitchDefaults.colors(
                            uncheckedTrackColor = MaterialTheme.getAppColours().toggleUncheckedTrack,
                            uncheckedBorderColor = MaterialTheme.getAppColours().toggleUncheckedBorder,
                            uncheckedThumbColor = MaterialTheme.getAppColours().toggleUncheckedThumb,
                            checkedTrackColor = MaterialTheme.getAppColours().toggleCheckedTrack,
                        ),
                )
            }
        }
        when {
            // The first matching branch wins. A checked control shows its restricted description,
            // for example a checked CARD_FREEZE shows the card_freeze_description text. An
            // unchecked control shows the formatted gambling text only when isRestrictable accepts
            // the model. Otherwise nothing is drawn here.
            cardControlModel.cardControlState.isChecked ->
                AppLabel(
                    modifier =
                        Modifier
                            .padding(
                                start =
                                    dimensionResource(DimensRes.toggle_item_horizontal_padding) +
                                        dimensionResource(DimensRes.toggle_description_indent),
                                top = dimensionResource(DimensRes.toggle_item_horizontal_padding),
                            )
                            .fillMaxWidth()
                            .testTag(
                                viewModel.buildModelKey(
                                    stringResource(id = AppResources.toggle_restricted_description_test_tag),
                                    cardControlModel,
                                ),
                            )
                            .focusable(),
                    text = viewModel.translate(cardControlModel.getRestrictedDescriptionKey()),
                    type = AppLabelType.BodyDefault,
                    textAlign = TextAlign.Left,
                )

            // The model's description triple is passed to formatMessage with a key from
            // getGamblingDescriptionKey. That key is empty for every type except GAMBLING, and the
            // triple may be null.
            viewModel.isRestrictable(cardControlModel) ->
                AppLabel(
                    modifier =
                        Modifier
                            .padding(
                                start =
                                    dimensionResource(DimensRes.toggle_item_horizontal_padding) +
                                        dimensionResource(DimensRes.toggle_description_indent),
                                top = dimensionResource(DimensRes.toggle_item_horizontal_padding),
                            )
                            .fillMaxWidth()
                            .testTag(
                                viewModel.buildModelKey(
                                    stringResource(id = AppResources.toggle_gambling_description_test_tag),
                                    cardControlModel,
                                ),
                            )
                            .focusable(),
                    text =
                        viewModel.formatMessage(
                            cardControlModel.getGamblingDescriptionKey(),
                            cardControlModel.description,
                        ),
                    type = AppLabelType.BodyDefault,
                    textAlign = TextAlign.Left,
                )
        }
        // Independent of the checked and restrictable branches above, so an unavailable control
        // can show a description and this notice together. The spacer separates the notice from
        // whatever is drawn before it.
        if (cardControlModel.cardControlState.isUnavailable) {
            Spacer(modifier = Modifier.height(dimensionResource(DimensRes.toggle_info_box_spacing)))
            // The link text and the spoken warning come from the view model rather than the model.
            // Tapping the link does nothing when onLinkClick is null.
            AppInfoBox(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag(
                            viewModel.buildModelKey(
                                stringResource(id = AppResources.toggle_unavailable_test_tag),
                                cardControlModel,
                            ),
                        ),
                subtitle = viewModel.translate(cardControlModel.getUnavailableKey()),
                type = InfoBoxType.AlertWithLink,
                link = viewModel.sortCodeLinkText,
                onClick = {
                    onLinkClick?.invoke()
                },
                contentDescription = viewModel.warningText,
            )
        }
        // Drawn last, beneath any description or notice, so the caller decides per item whether a
        // separator follows, for example omitting it for the final row.
        if (showDivider) {
            AppListDivider()
        }
    }
}
