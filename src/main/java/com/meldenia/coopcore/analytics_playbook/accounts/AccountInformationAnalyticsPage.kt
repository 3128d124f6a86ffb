/*
 * Describes the account information screen. Unlike the details page, its third site section is the
 * ACCOUNT_INFORMATION page string, rendered with this page's own placeholder map.
 */
package com.meldenia.coopcore.analytics_playbook.accounts

import androidx.annotation.Keep
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class AccountInformationAnalyticsPage(
        private val previousPages: AnalyticsPageName,
        private val productName: String,
        private val productCategory: String
) : AccountsAnalyticsJourney(), AnalyticsEventInterface {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection2 = "accounts"
        // This calls the getReplacementValues override below, so the rendered string carries the
        // lower-cased product name wherever the page template holds [eVar72].
        model.sitesection3 = AnalyticsPage.ACCOUNT_INFORMATION.getPageString(getReplacementValues())
        // The category is stored as passed, without lower-casing, while the product name is
        // lower-cased.
        model.productcategory = productCategory
        model.productname = productName.lowercase()
    }


    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.ACCOUNT_INFORMATION

    override val previousPath: AnalyticsPageName
        get() = previousPages

    /**
     * Adds [eVar72] on top of whatever placeholders the parent class provides.
     */
    override fun getReplacementValues(): MutableMap<String, String>
        {
            val map = super.getReplacementValues()
            map["[eVar72]"] = productName.lowercase()
            return map
        }

}
