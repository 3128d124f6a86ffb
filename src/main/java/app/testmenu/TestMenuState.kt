/*
 * Immutable snapshot of the test menu screen; empty defaults let it render before launch loads
 * data.
 */
package app.testmenu

data class TestMenuState(
    val selectedEnvironmentName: String? = null,
    val registeredEnvironmentName: String? = null,
    val environmentNames: List<String> = emptyList(),
    val featureToggles: Map<String, Boolean> = emptyMap(),
    val baseUrl: String = "",
    val webviewUrl: String = "",
)
