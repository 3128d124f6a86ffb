/*
 * Builds the app's toolbar on Material 3's TopAppBar, coloured from the app theme's toolbar
 * colours. AppTopBar draws an optional back arrow, a one-line bold title and caller-supplied
 * actions. AppTopBarTextButton is a bold text button styled to match, for use in that actions
 * slot. AppTopBarWithState feeds AppTopBar from a MutableState holding an AppTopBarState, so a
 * screen can change the bar by assigning a new value.
 */
package app.topbar

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.brand.appColours
import app.resources2.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    title: String,
    showNavigation: Boolean = true,
    onNavigate: (() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    // Container and scrolled container share one colour, so the bar keeps the same background when
    // content scrolls beneath it; navigation, title and action content all use the toolbar content
    // colour.
    val colours = TopAppBarColors(
        containerColor = MaterialTheme.appColours.toolbarColor(),
        scrolledContainerColor = MaterialTheme.appColours.toolbarColor(),
        navigationIconContentColor = MaterialTheme.appColours.toolbarContentColor(),
        titleContentColor = MaterialTheme.appColours.toolbarContentColor(),
        actionIconContentColor = MaterialTheme.appColours.toolbarContentColor(),
    )

    TopAppBar(
        modifier = modifier,
        navigationIcon = {
            if (showNavigation) {
                // The arrow appears only when showNavigation is true and onNavigate is non-null;
                // otherwise the navigation slot stays empty.
                onNavigate?.let {
                    val navigateDesc = stringResource(R.string.a11y_navigate_up)
                    // The label sits on the button's semantics and the icon's own description is
                    // null, so a screen reader announces the control once.
                    IconButton(
                        modifier = Modifier.semantics { contentDescription = navigateDesc },
                        content = {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        },
                        onClick = it,
                    )
                }
            }
        },
        title = {
            Text(
                modifier = Modifier.focusable(),
                fontSize = MaterialTheme.typography.titleLarge.fontSize,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = title,
            )
        },
        actions = {
            actions?.invoke(this)
        },
        colors = colours,
    )
}

@Composable
fun AppTopBarTextButton(
    text: String,
    onClick: () -> Unit,
) {
    val desc = stringResource(R.string.a11y_save)
    TextButton(
        modifier = Modifier.focusable().semantics { contentDescription = desc },
        colors = ButtonDefaults.textButtonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.appColours.toolbarContentColor(),
        ),
        onClick = onClick,
    ) {
        Text(
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge,
            text = text,
        )
    }
}

@Composable
fun AppTopBarWithState(
    state: MutableState<AppTopBarState>,
) {
    // Reading state.value here recomposes the bar whenever a new AppTopBarState is assigned. A
    // null title shows as empty text, and showNavigation keeps its default of true, so the arrow
    // appears only when onNavigate is set.
    AppTopBar(
        title = state.value.title ?: "",
        onNavigate = state.value.onNavigate,
        actions = state.value.actions,
    )
}
