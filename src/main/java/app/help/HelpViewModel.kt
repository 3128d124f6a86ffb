/*
 * Supplies the texts for a help screen. Every label and link is translated once from its key when
 * the view model is constructed, and loadMenuItems builds the menu from these strings and
 * publishes it through menuItems. The menu holds terms, privacy policy, help and login help in
 * that order. The service quality entry is inserted before login help only when isLanguageSet
 * reports true, so observers receive either four or five items.
 */
package app.help

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.format.Translator
import app.session.StringHolder
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import decimal.isLanguageSet
import ui2.TextFormatter

class HelpViewModel(private val context: Context) : ConsentRedirectionViewModel(),
    Translator, TextFormatter {

    val menuItems = MutableLiveData<ArrayList<StringHolder>>()
    val toolbarTitle = translate("i18n.common.passnumber.help.text", context)
    /**
     * The setter is private because only loadMenuItems overwrites this value.
     */
    var termsTitle = translate("i18n.common.registration.terms_and_condition.nav_bar_title.text", context)
        private set
    val privacyPolicyText = translate("i18n.common.more.about.privacy_policy.text", context)
    val helpTitle = translate("i18n.common.dashboard.more_navigation.help_and_support_title.text", context)
    val serviceQualityText = translate("i18n.common.more.about.service_quality_results.text", context)
    val loginHelpText = translate("i18n.common.passnumber.help.login.text", context)
    val helpUrl = translate("i18n.common.dashboard.more_navigation.help_and_support.help_and_support_url.text", context)
    val privacyPolicyUrl = translate("i18n.common.more.about.privacy_policy.url", context)
    val serviceQualityUrl = translate("i18n.common.more.about.service_quality_results_coop.url", context)

    /**
     * Each call builds a fresh list instead of changing the published one, and because it uses
     * LiveData.setValue it must run on the main thread.
     */
    fun loadMenuItems() {
        val list = ArrayList<StringHolder>()

        val terms = StringHolder()

        // The translated result is written back into termsTitle so it matches the menu, which
        // means each call feeds the previous result into capitalizeFirst.
        terms.value = TextFormatter.TextFormatterDefaults.capitalizeFirst(this, termsTitle)
        termsTitle = terms.value.toString()
        list.add(terms)

        val privacyPolicy = StringHolder()

        privacyPolicy.value = privacyPolicyText
        list.add(privacyPolicy)

        val help = StringHolder()
        help.value = helpTitle
        list.add(help)

        if (isLanguageSet(context)) {
            val qualityService = StringHolder()
            qualityService.value = serviceQualityText
            list.add(qualityService)
        }

        val logInHelp = StringHolder()

        logInHelp.value = loginHelpText
        list.add(logInHelp)

        menuItems.value = list
    }

}
