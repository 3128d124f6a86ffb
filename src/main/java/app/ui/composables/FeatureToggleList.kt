/*
 * Adds a collapsible section of feature switches to a lazy list. featureTogglesList emits one item
 * holding a clickable header and an animated body. Tapping the header flips a remembered boolean,
 * which is copied into a MutableTransitionState that drives both the body's AnimatedVisibility and
 * the rotation of the header arrow. Each map entry becomes a FeatureToggleRow, and a switch change
 * travels back up as a name/state Pair through onUpdateToggle.
 */
package app.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.brand.getAppColours
import app.resources2.DimensRes
import com.meldenia.mainapp.R

/**
 * The switch keeps no state of its own: it shows the passed `checked` value, so a flip only
 * appears once the caller supplies an updated map.
 */
@Composable
private fun FeatureToggleRow(toggleName: String, checked: Boolean, onToggle: (String, Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = toggleName)
        // The change callback is remembered per onToggle and toggleName, so it is rebuilt only
        // when either of them changes.
        Switch(
            checked = checked,
            onCheckedChange = remember(onToggle, toggleName) { { onToggle(toggleName, it) } },
            colors = SwitchDefaults.colors(checkedTrackColor = MaterialTheme.getAppColours().primary()),
        )
    }
}


/**
 * The modifier applies only to the outer Column, and rows follow the map's iteration order.
 */
fun LazyListScope.featureTogglesList(modifier: Modifier = Modifier, toggles: Map<String, Boolean>, onUpdateToggle: (Pair<String, Boolean>) -> Unit) {

    item {
        // Expansion starts true while the transition starts false, so on first composition the
        // target becomes true and the list animates in from hidden.
        val toggleExpanded = remember { mutableStateOf(true) }
        // Drives the expand/collapse animation of the toggle list
        val transition = remember { MutableTransitionState(false) }
        transition.targetState = toggleExpanded.value
        // The arrow turns to 180 degrees while expanded and back to 0 when collapsed, animating
        // between the two.
        val angle by animateFloatAsState(
            targetValue = if (transition.targetState) 180f else 0f,
            label = "dropdown-angle",
        )

        Column(modifier = modifier.testTag("TOGGLES_CONTAINER")) {
            Row(
                Modifier
                    .clickable { toggleExpanded.value = !toggleExpanded.value }
                    .padding(dimensionResource(DimensRes.spacing_medium))
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.pref_advanced_title),
                    style = MaterialTheme.typography.titleMedium
                )

                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(angle),
                    tint = MaterialTheme.getAppColours().primary()
                )
            }

            AnimatedVisibility(visibleState = transition) {
                Column(modifier = Modifier.padding(horizontal = dimensionResource(DimensRes.spacing_medium)).padding(bottom = dimensionResource(DimensRes.spacing_medium))) {
                    // An empty map shows a single message instead of rows.
                    if (toggles.isNotEmpty()) {
                        for ((featureToggle, isEnabled) in toggles) {
                            // Adapts the row's two-argument callback to the Pair that
                            // onUpdateToggle expects.
                            FeatureToggleRow(featureToggle, isEnabled) { toggleName, state -> onUpdateToggle(toggleName to state) }
                        }
                    } else {
                        Text(text = stringResource(R.string.pref_advanced_empty_items, ) )
                    }
                }
            }
        }
    }
}
