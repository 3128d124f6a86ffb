/*
 * Reports the check-and-confirm step of the online saver funnel. It gives CHECK_AND_CONFIRM as the
 * current page, the stored previous page name as previousPath, and adds the funnel fields on top
 * of the common ones from MiteTraAnalyticsJourney. Its only state is the previous page name, which
 * is all that writeToParcel writes and all that CREATOR reads back.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class ConfirmApplicationAnalyticsPage(private val previousPages: AnalyticsPageName) :
    MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.CHECK_AND_CONFIRM
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)
    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "online saver"
        model.sitesection5 = "check and confirm"
        model.journeytype = "online saver application"
        model.productcategory = "savings"
        model.productname = "online saver"
        model.elementctainteraction = "yes"
        // Marks this as the last journey step; the eligibility and details pages set
        // productjourneystep2 and productjourneystep3 instead.
        model.productjourneylaststep = "yes"

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ConfirmApplicationAnalyticsPage> {
        final override fun createFromParcel(parcel: Parcel): ConfirmApplicationAnalyticsPage {
            // Rebuilds the page name with AnalyticsPageName.CREATOR, matching writeToParcel, which
            // delegates to the name's own writeToParcel.
            return ConfirmApplicationAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        final override fun newArray(size: Int): Array<ConfirmApplicationAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
