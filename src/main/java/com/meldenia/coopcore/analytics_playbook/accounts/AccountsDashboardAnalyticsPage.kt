/*
 * Describes the my accounts dashboard. It ends the accounts service journey, reports the
 * customer's holdings and marks a popup as viewed.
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
class AccountsDashboardAnalyticsPage(
        private val previousPages: AnalyticsPageName,
        val accountsList: String,
        private val shouldShowReviewPrompt: Boolean = false
) : AccountsAnalyticsJourney(), AnalyticsEventInterface {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection2 = "my accounts"
        // Sets both the last-step and complete flags, so every dashboard view is reported as a
        // finished journey.
        model.servicejourneylaststep = "yes"
        model.viewedelementtype = "popup"
        model.elementviewpopup = "yes"
        // accountsList is copied as given, with no lower-casing.
        model.productholdings = accountsList
        model.servicejourneycomplete = "yes"
    }

    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.MY_ACCOUNTS

    /**
     * When the review prompt is shown, the helper is called with 0; otherwise it is called with 2.
     * So the reported previous trail differs between the two cases.
     */
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = if (shouldShowReviewPrompt) {
            getModifiedPreviousPath(0)
        } else {
            getModifiedPreviousPath(2)
        }

    override val previousPath: AnalyticsPageName
        get() = previousPages

}
