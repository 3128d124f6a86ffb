/*
 * Holds the four body strings that the security update screen displays.
 */
package app.injection2

data class SecurityUpdateUiState(
    val securitySystemText: String,
    val setUpAppText: String,
    val oneTimePasscodeText: String,
    val setUpYourApp: String,
)
