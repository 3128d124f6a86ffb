/*
 * Describes analytics for web-view pages reached from the More section, and can be parcelled like
 * the other More pages. For the open banking connections page, both the reported page name and the
 * previous path get an extra entry. For privacy policy and service quality results, the model gets
 * its own site section. Only the original previous path and the page enum name are parcelled, so
 * the extra path entry is rebuilt from currentPage after restoring.
 */
package com.meldenia.coopcore.analytics_playbook.more

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.IMPORTANT_INFORMATION_AND_HELP
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.OPEN_BANKING_CONNECTIONS
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.PRIVACY_POLICY
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.SERVICE_QUALITY_RESULTS
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class WebViewAnalyticsPage(
    private val previousPages: AnalyticsPageName, private val page: AnalyticsPage
) : MoreAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() = page

    /**
     * For OPEN_BANKING_CONNECTIONS this appends ">" and the IMPORTANT_INFORMATION_AND_HELP page
     * text to the inherited name. For example, "a" becomes "a>" followed by that text.
     */
    override val pageName: String get() {
        // The qualified super takes the implementation from AnalyticsEventInterface rather than
        // from MoreAnalyticsJourney.
        val pageName = super<AnalyticsEventInterface>.pageName
        return if (currentPage == OPEN_BANKING_CONNECTIONS) {
            pageName + ">" + IMPORTANT_INFORMATION_AND_HELP.page
        } else {
            pageName
        }
    }

    /**
     * This is recomputed on each access. Array.plus returns a new array with
     * OPEN_BANKING_CONNECTIONS appended, so previousPages itself is never changed.
     */
    override val previousPath: AnalyticsPageName get() = if (currentPage == OPEN_BANKING_CONNECTIONS) {
        AnalyticsPageName(previousPages.path.plus(arrayOf(OPEN_BANKING_CONNECTIONS)))
    } else {
        previousPages
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        when (currentPage) {
            PRIVACY_POLICY -> {
                model.sitesection2 = "privacy policy"
            }
            SERVICE_QUALITY_RESULTS -> {
                model.sitesection2 = "service quality results"
            }
            else -> { /** other pages add no page-specific data **/ }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This writes previousPages rather than previousPath, so the appended entry is not stored and
     * then added a second time after reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeString(currentPage.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewAnalyticsPage> =
            object : Parcelable.Creator<WebViewAnalyticsPage> {
                // Fields are read back in the order writeToParcel wrote them, and an unknown or
                // null page name makes this throw.
                override fun createFromParcel(parcel: Parcel): WebViewAnalyticsPage =
                    WebViewAnalyticsPage(
                        AnalyticsPageName.CREATOR.createFromParcel(parcel),
                        AnalyticsPage.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<WebViewAnalyticsPage?> = arrayOfNulls(size)

            }
    }
}
