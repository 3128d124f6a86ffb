/*
 * Reports the final step of the online saver funnel, which is either completion or cancellation
 * depending on the flag given at construction. The flag picks the page enum and the sitesection5
 * text. It also decides whether productcomplete and uaid are set, so a cancelled application
 * leaves those two fields as the model already had them. Both constructor values are parcelled,
 * page name first and flag second.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class CompleteApplicationAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val cancelledApplication: Boolean,
) : MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage
        get() {
            // true maps to APPLICATION_CANCELLED and false to APPLICATION_COMPLETE;
            // populatePageAnalyticsData makes the same split for sitesection5.
            if (cancelledApplication) {
                return AnalyticsPage.APPLICATION_CANCELLED
            }
            return AnalyticsPage.APPLICATION_COMPLETE
        }
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)
    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "online saver"
        model.sitesection5 = if (cancelledApplication) {
            "application cancelled"
        } else {
            "application complete"
        }
        model.journeytype = "online saver application"
        model.productcategory = "savings"
        model.productname = "online saver"
        model.elementctainteraction = "yes"
        // no product complete when cancelled.
        if (!cancelledApplication) {
            model.productcomplete = "yes"
        }
        // UAID is only sent when the application is complete.
        if (!cancelledApplication) {
            model.uaid = AnalyticsValues.UAID
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        // Boolean.compareTo(false) gives 1 for true and 0 for false, so the flag travels as an int
        // that createFromParcel turns back with readInt() != 0.
        dest.writeInt(cancelledApplication.compareTo(false))
    }

    companion object CREATOR : Parcelable.Creator<CompleteApplicationAnalyticsPage> {
        final override fun createFromParcel(parcel: Parcel): CompleteApplicationAnalyticsPage {
            // Reads in the order writeToParcel wrote, the page name first and then the flag int;
            // changing the order on one side only would misread the parcel.
            return CompleteApplicationAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        final override fun newArray(size: Int): Array<CompleteApplicationAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
