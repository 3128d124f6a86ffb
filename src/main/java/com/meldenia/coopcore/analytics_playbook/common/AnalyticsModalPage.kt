/*
 * Wraps another event, so a modal reports the wrapped page's data, current page and paths.
 * Subclasses still supply the Parcelable members.
 */
package com.meldenia.coopcore.analytics_playbook.common

abstract class AnalyticsModalPage(open val page: AnalyticsEventInterface) : AnalyticsEventInterface {
    override fun populateCommonAnalyticsData(model: AnalyticsDataModel) {
        page.populateCommonAnalyticsData(model)
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        page.populatePageAnalyticsData(model)
    }

    override val currentPage: AnalyticsPage
        get() {
            return page.currentPage
        }

    override val previousPath: AnalyticsPageName
        get() {
            return page.previousPath
        }

    /**
     * This is delegated too, so pageName comes from the wrapped page. addCurrentPath still uses
     * this class's own getReplacementValues.
     */
    override val currentPath: AnalyticsPageName
        get() {
            return page.currentPath
        }

    override val previousPageName: String
        get() {
            return page.previousPageName
        }
}
