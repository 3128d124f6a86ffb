/*
 * Turns test menu events into environment switches, toggle overrides and stored preferences, and
 * publishes the result as a read-only state flow. onEvent hands each event to one private handler,
 * and handlers change state only through update with copy. OnLaunch should come first, since it
 * fills the environment list and toggle map that later events edit.
 */
package app.testmenu

import androidx.lifecycle.ViewModel
import app.common.AppConfig
import app.common.FeatureToggle
import app.common.SessionPreferences
import app.config.ConfigRegistry
import app.environment.EnvironmentSwitcher
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import com.meldenia.cooptestmenu.feature_toggle.FeatureToggles
import com.meldenia.coopcomponents.adobe.AdobeAPISetup
import com.meldenia.coopcore.model.FeatureToggleEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TestMenuViewModel(
    private val featureToggleManager: FeatureToggles,
    private val sharedPreferences: SessionPreferences,
    private val configManager: ConfigRegistry,
    private val brandUtils: FeatureToggle,
    private val initialiseAppConfigUseCase: EnvironmentSwitcher
) : ViewModel() {
    private val _state = MutableStateFlow(TestMenuState())
    val state: StateFlow<TestMenuState>
        get() = _state.asStateFlow()

    fun onEvent(event: TestMenuEvent) {
        when (event) {
            is TestMenuEvent.OnLaunch -> refreshState()
            is TestMenuEvent.OnSaveWebViewUrl -> saveWebViewUrl()
            is TestMenuEvent.OnSelectEnvironment -> selectEnvironment(event.environmentName)
            is TestMenuEvent.OnResetEnvironment -> resetEnvironment(event.environmentName)
            is TestMenuEvent.OnUpdateToggle -> updateToggle(event.toggleName, event.newValue)
            is TestMenuEvent.OnUpdateWebViewUrl -> updateWebViewUrl(event.url)
            is TestMenuEvent.OnDoneClick -> applyCurrentEnvironment()
        }
    }

    /**
     * Commits the selection on Done by re-applying the selected environment and storing its name
     * with setUserId, so a later launch picks it up; with no selection it does nothing.
     */
    private fun applyCurrentEnvironment() {
        val selectedName = _state.value.selectedEnvironmentName
        if (selectedName != null) {
            val domain = configManager.getEnvironmentConfig(selectedName)
            initialiseAppConfigUseCase.switchEnvironment(selectedName, domain)
            sharedPreferences.setUserId(selectedName)
        }
    }

    private fun refreshState() {
        // The reset runs before buildToggleMap below, so the published map is built after the
        // reset.
        featureToggleManager.resetToggles()
        // An empty stored userId falls back to a built-in name chosen by brandUtils.isEnabled, and
        // that name is applied at once.
        val registeredName = sharedPreferences.userId.ifEmpty { if (brandUtils.isEnabled) "Coop UAT-Device Detection" else "Smile UAT-Device Detection" }
        initialiseAppConfigUseCase.switchEnvironment(registeredName, configManager.getEnvironmentConfig(registeredName))
        // Read after switchEnvironment so that baseUrl matches the environment just applied.
        val currentBaseUrl = AppConfig.instance.environmentName
        _state.update {
            // registeredEnvironmentName keeps the raw stored userId, which may be empty even when
            // the selection used the fallback.
            it.copy(
                selectedEnvironmentName = registeredName,
                registeredEnvironmentName = sharedPreferences.userId,
                environmentNames = if (brandUtils.isEnabled) configManager.coopEnvironments else configManager.smileEnvironments,
                featureToggles = featureToggleManager.buildToggleMap(),
                baseUrl = currentBaseUrl,
                webviewUrl = sharedPreferences.locale,
            )
        }
    }

    /**
     * Clears identities, stored preferences and the in-person payment flag before switching, so
     * the new environment starts from a cleared session.
     */
    private fun resetEnvironment(environmentName: String) {
        AdobeAPISetup.resetIdentities(true)
        sharedPreferences.clear()
        PaymentsRestrictionState.setInPerson(false)

        selectEnvironment(environmentName)
    }

    /**
     * Persists the URL currently held in state, so edits from OnUpdateWebViewUrl are stored only
     * after this event.
     */
    private fun saveWebViewUrl() = sharedPreferences.setLocale(state.value.webviewUrl)

    private fun selectEnvironment(environmentName: String) {
        val domain = configManager.getEnvironmentConfig(environmentName)
        initialiseAppConfigUseCase.switchEnvironment(environmentName, domain)

        val currentBaseUrl = AppConfig.instance.environmentName
        // registeredEnvironmentName is blanked here, and only applyCurrentEnvironment writes the
        // name to storage.
        _state.update { it.copy(selectedEnvironmentName = environmentName, registeredEnvironmentName = "", baseUrl = currentBaseUrl) }
    }

    private fun updateToggle(toggleName: String, newValue: Boolean) {
        try {
            val defaultToggles = FeatureToggles.getToggleStates()
            // Looks up the first label key whose value equals toggleName and writes newValue under
            // that key; if no label matches, first throws and control goes to the catch.
            defaultToggles[featureToggleManager.getLabels().filterValues { it == toggleName }.keys.first()] = newValue
        } catch (e: NoSuchElementException) {
            // No labelled toggle matches: fall back to the enum's local override
            FeatureToggleEnum.mapToEnumElement(toggleName)?.setLocalFeatureToggle(newValue)
        }
        // The state map is updated whichever branch ran, so the screen shows newValue even when
        // mapToEnumElement returns null.
        _state.update { currentState ->
            currentState.copy(
                featureToggles = currentState.featureToggles.toMutableMap().also {
                    it[toggleName] = newValue
                }
            )
        }
    }

    private fun updateWebViewUrl(url: String) = _state.update { it.copy(webviewUrl = url) }
}
