/*
 * Supplies analytics data for the ENTER_VERIFICATION_CODE registration page and can be parcelled.
 * The previous path comes only from the constructor, and currentPagePreviousPath is obtained by
 * passing 1 to the inherited getModifiedPreviousPath.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class EnterVerificationCodeAnalyticsPage(private val previousPages: AnalyticsPageName) : RegistrationAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.ENTER_VERIFICATION_CODE
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return getModifiedPreviousPath(1)
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        // Sets the step-4 flag; this method touches no model fields besides sitesection5 and this
        // one, so any others keep their current values.
        model.servicejourneystep4 = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<EnterVerificationCodeAnalyticsPage> {
        /**
         * Reads the AnalyticsPageName that writeToParcel wrote, so a page rebuilt from a parcel
         * reports the same previousPath as the one written.
         */
        override fun createFromParcel(parcel: Parcel): EnterVerificationCodeAnalyticsPage {
            return EnterVerificationCodeAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<EnterVerificationCodeAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
