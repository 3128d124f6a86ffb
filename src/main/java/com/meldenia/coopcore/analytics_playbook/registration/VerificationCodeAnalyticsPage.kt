/*
 * Describes the verification-code screen of the registration funnel. The shared journey fields
 * come from the inherited method, and populatePageAnalyticsData adds the page name and the step 3
 * flag. The previous-page chain is the class's only state: it is exposed as previousPath and is
 * the only value written to a Parcel and read back from one.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class VerificationCodeAnalyticsPage(private val previousPages: AnalyticsPageName) :
    AnalyticsEventInterface, RegistrationAnalyticsJourney() {
    override val currentPage = AnalyticsPage.VERIFICATION_CODE

    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)
    override val previousPath: AnalyticsPageName
        get() = previousPages

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The section 5 value is built from the page enum with the replacement values current at
        // call time.
        model.sitesection5 = currentPage.getPageString(getReplacementValues())
        // Button presses on this screen are reported separately by
        // VerificationCodeCTAAnalyticsModalPage, which sets step 3b.
        model.servicejourneystep3 = "yes"
    }

    companion object CREATOR : Parcelable.Creator<VerificationCodeAnalyticsPage> {

        override fun createFromParcel(parcel: Parcel): VerificationCodeAnalyticsPage =
            VerificationCodeAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<VerificationCodeAnalyticsPage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Only the chain is written, which mirrors createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
    }
}
