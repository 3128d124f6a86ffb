/*
 * Describes the account details screen in the accounts journey. AccountsAnalyticsJourney fills the
 * shared fields, and this class adds the accounts section, the lower-cased product name and
 * category, and a placeholder value for page strings.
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
open class AccountDetailsAnalyticsPage(
        private val previousPages: AnalyticsPageName,
        private val productName: String,
        private val productCategory: String) : AccountsAnalyticsJourney(), AnalyticsEventInterface {

    /**
     * Lower-cases its inputs, so productName "Easy Saver" is written as "easy saver" to both
     * sitesection3 and productname.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection2 = "accounts"
        model.sitesection3 = productName.lowercase()
        model.productcategory = productCategory.lowercase()
        model.productname = productName.lowercase()
    }

    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.ACCOUNT_SUMMARY

    /**
     * Takes the previous path from the inherited helper with argument 1; the dashboard page passes
     * 0 or 2 instead.
     */
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)

    /**
     * Extends the inherited placeholder map, so any page string containing [eVar72] is filled with
     * the product name.
     */
    override fun getReplacementValues(): MutableMap<String, String>
        {
            val map = super.getReplacementValues()
            map["[eVar72]"] = productName.lowercase() // same lower-cased product name as sitesection3
            return map
        }

    override val previousPath: AnalyticsPageName
        get() = previousPages

}
