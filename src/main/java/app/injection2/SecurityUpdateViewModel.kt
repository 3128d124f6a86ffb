/*
 * Supplies the security update screen's title and body strings, each looked up by a fixed key
 * through ResourceProvider. It also reports whether the CIAM_ENABLED feature toggle is on. Hilt
 * creates it and injects both dependencies.
 */
package app.injection2

import app.common.ResourceProvider
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.FeatureToggleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SecurityUpdateViewModel @Inject constructor(
    private val resourceWrapper: ResourceProvider,
    private val featureToggleUseCase: FeatureToggleUseCase,
) : ConsentRedirectionViewModel() {

    /**
     * Each text is resolved on its first read and then cached, so repeated recompositions reuse a
     * single lookup for each view model.
     */
    val title: String by lazy {
        resourceWrapper.getString("i18n.post_CIAM_migration_error.security_update")
    }

    val improvedSecuritySystemsText: String by lazy {
        resourceWrapper.getString("i18n.post_CIAM_migration_error.improved_security_systems_text")
    }

    val needToSetUpAppText: String by lazy {
        resourceWrapper.getString("i18n.post_CIAM_migration_error.need_to_set_up_app_text")
    }

    val oneTimePasscodeText: String by lazy {
        resourceWrapper.getString("i18n.post_CIAM_migration_error.one_time_passcode_text")
    }

    val setUpYourAppText: String by lazy {
        resourceWrapper.getString("i18n.post_CIAM_migration_error.set_up_your_app.cta")
    }

    fun isSecurityUpdateEnabled(): Boolean {
        return featureToggleUseCase.isEnabled(FeatureToggleEnum.CIAM_ENABLED)
    }
}
