/*
 * Defines every user action the test menu screen sends to its view model; each action carries only
 * the environment name, toggle value or URL it needs.
 */
package app.testmenu

sealed interface TestMenuEvent {
    data object OnLaunch : TestMenuEvent
    data object OnSaveWebViewUrl : TestMenuEvent
    data class OnSelectEnvironment(val environmentName: String) : TestMenuEvent
    data class OnResetEnvironment(val environmentName: String) : TestMenuEvent
    data class OnUpdateToggle(val toggleName: String, val newValue: Boolean) : TestMenuEvent
    data class OnUpdateWebViewUrl(val url: String) : TestMenuEvent
    data object OnDoneClick : TestMenuEvent
}
