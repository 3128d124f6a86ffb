/*
 * Reports a popup over an analytics page: after the AnalyticsModalPage parent fills the model, the
 * popup flags and the given, possibly null, details text are added.
 */
package com.meldenia.coopcore.analytics_playbook.products

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage
import kotlinx.parcelize.Parcelize

@Parcelize
open class UrlsLinkAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    private val viewedElementDetails: String?,
) : AnalyticsModalPage(page) {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Calling the parent first lets the three popup fields override anything it wrote.
        super.populatePageAnalyticsData(model)
        model.elementviewpopup = "yes"
        model.viewedelementtype = "popup"
        model.viewedelementdetails = viewedElementDetails
    }
}
