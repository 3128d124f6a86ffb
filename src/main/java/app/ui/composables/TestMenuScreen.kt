/*
 * Renders a debug menu. The route obtains the injected view model, collects its state and passes
 * each snapshot, with the view model's onEvent, to the screen. The screen draws an environment
 * picker, a feature-toggle list and a web-view launcher in one scrolling column. Every user action
 * becomes a TestMenuEvent; the done button and the launch action also navigate away.
 */
package app.ui.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation2.Destination
import app.resources2.DimensRes
import app.resources.StringRes
import app.testmenu.TestMenuEvent
import app.testmenu.TestMenuState
import app.testmenu.TestMenuViewModel
import app.topbar.AppTopBar
import app.topbar.AppTopBarTextButton

@Composable
fun TestMenuRoute(
    viewModel: TestMenuViewModel = hiltViewModel(),
    onNavigate: (Destination) -> Unit
) {
    // Collection follows the lifecycle, so state updates stop arriving while the screen is below
    // the started state.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // The toggle names are taken from string resources. The LaunchedEffect below is keyed on Unit,
    // so it captures these values once and does not resend events if they later resolve
    // differently.
    val firstLaunchToggle = stringResource(StringRes.first_launch_toggle)
    val secondLaunchToggle = stringResource(StringRes.second_launch_toggle)

    // Switches both toggles on when the route is first shown
    LaunchedEffect(Unit) {
        viewModel.onEvent(TestMenuEvent.OnUpdateToggle(firstLaunchToggle, true))
        viewModel.onEvent(TestMenuEvent.OnUpdateToggle(secondLaunchToggle, true))
    }

    TestMenuScreen(
        state = readState(state),
        onEvent = viewModel::onEvent,
        onNavigate = onNavigate
    )
}

/**
 * Because this value is read during the route's composition, the route recomposes each time the
 * view model emits a new state.
 */
private fun readState(state: State<TestMenuState>): TestMenuState = state.value

@Composable
private fun TestMenuScreen(
    state: TestMenuState,
    onEvent: (TestMenuEvent) -> Unit,
    onNavigate: (Destination) -> Unit
) {
    val paddingDimen = dimensionResource(DimensRes.screen_padding)
    val paddingModifier = Modifier.padding(horizontal = paddingDimen)

    // Keying on Unit sends OnLaunch once each time the screen enters composition, not on every
    // recomposition caused by state changes.
    LaunchedEffect(Unit) { onEvent(TestMenuEvent.OnLaunch) }

    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(StringRes.app_name),
                actions = {
                    AppTopBarTextButton(stringResource(StringRes.cd_button_done)) {
                        // The event is dispatched before navigating, so the view model receives it
                        // while the screen is still in place.
                        onEvent(TestMenuEvent.OnDoneClick)
                        onNavigate(Destination.MainApp)
                    }
                }
            )
        }
    ) { paddingValues ->
        val unresolvedEnvironmentName = stringResource(StringRes.environment_unresolved)
        val selectedEnvironmentUnresolved = stringResource(StringRes.selected_environment_unresolved)

        // A null name from the view model is shown as localized placeholder text instead of being
        // left blank.
        val unresolvedName = state.selectedEnvironmentName ?: selectedEnvironmentUnresolved
        val unresolvedEnvironment = state.registeredEnvironmentName ?: unresolvedEnvironmentName

        LazyColumn(Modifier
            .padding(paddingValues)
            .fillMaxSize()) {

            environmentPicker(
                paddingModifier.padding(top = paddingDimen),
                unresolvedName,
                unresolvedEnvironment,
                state.environmentNames,
                state.baseUrl,
                onEnvironmentSelected = { env ->
                    onEvent(TestMenuEvent.OnSelectEnvironment(env))
                },
                onEnvironmentDetailSelected = { env ->
                    onEvent(TestMenuEvent.OnResetEnvironment(env))
                }
            )
            divider(Modifier.padding(top = paddingDimen))
            featureTogglesList(
                toggles = state.featureToggles,
                onUpdateToggle = { (name, enabled) ->
                    onEvent(TestMenuEvent.OnUpdateToggle(name, enabled))
                }
            )
            divider(Modifier.padding(bottom = paddingDimen))

            webViewLauncher(paddingModifier, state.webviewUrl,
                onUrlChange = {
                    onEvent(TestMenuEvent.OnUpdateWebViewUrl(it))
                },
                onLaunch = { inUrl ->
                    onEvent(TestMenuEvent.OnSaveWebViewUrl)
                    onNavigate(Destination.WebView(inUrl, inUrl))
                }
            )
        }
    }
}
