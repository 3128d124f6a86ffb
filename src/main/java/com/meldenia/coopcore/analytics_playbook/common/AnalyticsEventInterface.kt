package com.meldenia.coopcore.analytics_playbook.common

import android.os.Parcelable

/**
 * Page names come from a path of pages. Implementations supply the page and the path that leads to
 * it.
 */
interface AnalyticsEventInterface : AnalyticsJourneyInterface, Parcelable {
    val currentPage: AnalyticsPage
    val previousPath: AnalyticsPageName
    val currentPath: AnalyticsPageName
        get() {
            return AnalyticsPageName(
                path = currentPagePreviousPath + currentPage,
                replacements = getReplacementValues(),
            )
        }
    val currentPagePreviousPath: Array<AnalyticsPage>
        get() {
            return previousPath.path
        }
    val pageName: String
        get() {
            return currentPath.pageName
        }
    val previousPageName: String
        get() {
            // The name is rebuilt with this event's replacement values, not with those held in
            // previousPath.
            return previousPath.let {
                AnalyticsPageName(
                    path = it.path,
                    replacements = getReplacementValues(),
                ).pageName
            }
        }

    fun populatePageAnalyticsData(analyticsDataModel: AnalyticsDataModel)

    /**
     * Drops from the front, so [A, B, C] with 2 gives [C]. An amount at or past the size gives an
     * empty array; a negative one throws.
     */
    fun getModifiedPreviousPath(amountToDrop: Int): Array<AnalyticsPage> {
        return previousPath.path.drop(amountToDrop).toTypedArray()
    }

    /**
     * Removes every entry whose page matches pageName.page. An empty path falls back to
     * previousPath.
     */
    fun getModifiedPreviousPath(
        pageName: AnalyticsPage,
        path: Array<AnalyticsPage> = arrayOf(),
    ): Array<AnalyticsPage> {
        val previousPages = mutableListOf<AnalyticsPage>()
        val pathToModify = if (path.isEmpty()) {
            previousPath.path
        } else {
            path
        }
        pathToModify.forEach {
            if (it.page != pageName.page) {
                previousPages.add(it)
            }
        }
        return previousPages.toTypedArray()
    }

    fun addCurrentPath(page: AnalyticsPage): AnalyticsPageName {
        return AnalyticsPageName(
            path = currentPagePreviousPath + currentPage + page,
            replacements = getReplacementValues(),
        )
    }

    fun send() {
        getAnalyticsManager().send(this)
    }

    override fun getAnalyticsModel(): AnalyticsDataModel {
        // Common data and the IDs are filled first, so page data can overwrite them.
        return super.getAnalyticsModel().apply {
            pagename = pageName
            previouspagename = previousPageName
            populatePageAnalyticsData(this)
        }
    }

    fun getReplacementValues(): Map<String, String> {
        return AnalyticsPageName.defaultReplacements
    }
}
