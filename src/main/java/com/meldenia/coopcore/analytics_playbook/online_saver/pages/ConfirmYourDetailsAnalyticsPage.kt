/*
 * Reports the confirm-your-details step of the online saver funnel and, unlike the other pages,
 * rewrites the previous path it reports. isDropoutRequired, false by default, decides the argument
 * passed to getModifiedPreviousPath. The last element of the returned array is then overwritten
 * with APPLICATION. Both the page name and the flag are parcelled, in that order.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class ConfirmYourDetailsAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val isDropoutRequired: Boolean = false
) : MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.CONFIRM_YOUR_DETAILS
    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() {
            // Passes 1 when dropout is required and 0 otherwise, while the other pages always pass
            // 1; the returned array must not be empty, since path.size - 1 would then be -1 and
            // the assignment below would throw.
            val path = if (isDropoutRequired) {
                getModifiedPreviousPath(1)
            } else {
                getModifiedPreviousPath(0)
            }
            // The last entry of the previous path is always reported as the application page.
            path[path.size - 1] = AnalyticsPage.APPLICATION
            return path
        }
    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.sitesection4 = "online saver"
        model.sitesection5 = "confirm your details"
        model.journeytype = "online saver application"
        model.productcategory = "savings"
        model.productname = "online saver"
        model.elementctainteraction = "yes"
        model.productjourneystep3 = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        // Stored as 1 or 0 through compareTo(false); createFromParcel reads it back at the same
        // position with readInt() != 0.
        dest.writeInt(isDropoutRequired.compareTo(false))
    }

    companion object CREATOR : Parcelable.Creator<ConfirmYourDetailsAnalyticsPage> {
        final override fun createFromParcel(parcel: Parcel): ConfirmYourDetailsAnalyticsPage {
            // The order must mirror writeToParcel, so a false flag round-trips to the same object
            // the default argument would build.
            return ConfirmYourDetailsAnalyticsPage(
                AnalyticsPageName.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        final override fun newArray(size: Int): Array<ConfirmYourDetailsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
