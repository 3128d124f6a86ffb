package app.about

import androidx.lifecycle.MutableLiveData
import app.common.ResourceProvider
import app.common.VersionParser
import app.moreoptions.MoreOptionsModel
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

/**
 * All strings are read once, at construction, from the given ResourceProvider.
 */
class AboutViewModel(
    resourceWrapper: ResourceProvider
) : ConsentRedirectionViewModel() {

    private val items = MutableLiveData<List<MoreOptionsModel>>()

    val toolbarTitle = resourceWrapper.getString("i18n.common.dashboard.more_navigation.about.text")

    val termsTitle =
        resourceWrapper.getString("i18n.common.registration.terms_and_condition.nav_bar_title.text")

    val privacyPolicyText =
        resourceWrapper.getString("i18n.common.more.about.privacy_policy.text")

    /**
     * Used as the prefix in formatVersion. For example, versionCode 45 gives "<appVersionText>
     * <parsed name> (45)".
     */
    private val appVersionText =
        resourceWrapper.getString("i18n.common.more.about.app_version.text")

    val privacyPolicyUrl =
        resourceWrapper.getString("i18n.common.more.about.privacy_policy.url")

    /**
     * Function to creates the list of links, and posts it onto the items MutableLiveData instance.
     */
    fun publishLinks() {
        // Assigning value rather than calling postValue means this must run on the main thread.
        items.value = listOf(
            MoreOptionsModel(moreOptionTitle = termsTitle),
            MoreOptionsModel(moreOptionTitle = privacyPolicyText)
        )
    }

    /**
     * Function used to observe on the items MutableLiveData.
     *
     * @return The MutableLiveData containing a list of objects to be displayed in the UI.
     */
    fun getItems(): MutableLiveData<List<MoreOptionsModel>> {
        // The mutable instance is returned, so observers can also set items directly.
        return items
    }

    /**
     * Function used to format the application version displayed in the UI.
     *
     * @param versionName The name of the application version.
     * @param versionCode The index of the application build.
     * @return The formatted String with the application version that should be displayed to the UI.
     */
    fun formatVersion(versionName: String, versionCode: Int) =
        String.format(
            "%s %s (%s)",
            appVersionText,
            VersionParser.formatVersion(versionName),
            versionCode
        )

    private companion object
}
