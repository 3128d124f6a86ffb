/*
 * Builds the analytics data for the view-and-delete-payees screen and its payee-deleted
 * confirmation, and carries that page context across Android parcels. The constructor takes the
 * previous path, the current page and an empty-list flag, and previousPath and currentPage expose
 * the first two. populatePageAnalyticsData chooses the section and journey fields by the current
 * page. writeToParcel and CREATOR must keep the same order: the path first, then the page's enum
 * name, then the flag.
 */
package com.meldenia.coopcore.analytics_playbook.more

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.MORE
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.PAYEE_DELETED
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage.VIEW_AND_DELETE_PAYEES
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * beneficiaryListIsEmpty defaults to false and is read only when the current page is
 * VIEW_AND_DELETE_PAYEES.
 */
class ViewAndDeletePayeeAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val currentPageName: AnalyticsPage,
    private val beneficiaryListIsEmpty: Boolean = false
) : MoreAnalyticsJourney(), AnalyticsEventInterface {

    override val previousPath: AnalyticsPageName get() = previousPages

    override val currentPage: AnalyticsPage get() = currentPageName

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Both branches set the same sections 2 to 4 and the same journey types, so one journey is
        // tracked from start to end. The list screen marks step 1, and the deleted page adds
        // section 5 and marks completion.
        when (currentPageName) {
            VIEW_AND_DELETE_PAYEES -> {
                model.sitesection2 = MORE.page
                model.sitesection3 = "funnel"
                model.sitesection4 = VIEW_AND_DELETE_PAYEES.page
                model.journeytype = VIEW_AND_DELETE_PAYEES.page
                model.macrojourneytype = VIEW_AND_DELETE_PAYEES.page
                model.servicejourneystep1 = "yes"

                // For example, (path, VIEW_AND_DELETE_PAYEES, true) also gets the "popup" element
                // fields, while (path, PAYEE_DELETED, true) ignores the flag.
                if (beneficiaryListIsEmpty) {
                    model.viewedelementtype = "popup"
                    model.viewedelementdetails = "you don't have any payees"
                }
            }
            PAYEE_DELETED -> {
                model.sitesection2 = MORE.page
                model.sitesection3 = "funnel"
                model.sitesection4 = VIEW_AND_DELETE_PAYEES.page
                model.sitesection5 = PAYEE_DELETED.page
                model.journeytype = VIEW_AND_DELETE_PAYEES.page
                model.macrojourneytype = VIEW_AND_DELETE_PAYEES.page
                model.servicejourneycomplete = "yes"
            }
            else -> { /** other pages add no page-specific data **/
            }
        }
    }

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel, or later fields are read
     * from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        // The page is stored by enum name and restored with valueOf, which throws if the name
        // matches no AnalyticsPage constant.
        dest.writeString(currentPageName.name)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (beneficiaryListIsEmpty) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewAndDeletePayeeAnalyticsPage> =
            object : Parcelable.Creator<ViewAndDeletePayeeAnalyticsPage> {
                override fun createFromParcel(parcel: Parcel): ViewAndDeletePayeeAnalyticsPage =
                    ViewAndDeletePayeeAnalyticsPage(
                        AnalyticsPageName.CREATOR.createFromParcel(parcel),
                        AnalyticsPage.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<ViewAndDeletePayeeAnalyticsPage?> =
                    arrayOfNulls(size)

            }
    }
}
