/*
 * Describes the eligible-products step of the online saver journey for analytics. It covers the
 * path it was reached by, the page name reported as previous (with or without the dropout
 * adjustment), its own path ending in this page, and the fixed values it writes into an analytics
 * data model. The two constructor values are its whole state. writeToParcel and CREATOR write and
 * read them in the same order, so the page survives being passed through a Parcel.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class EligibleProductsAnalyticsPage(private val previousPages: AnalyticsPageName,
                                    private val isDropoutRequired: Boolean): MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.ELIGIBLE_PRODUCTS
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val previousPageName: String get() {
        // With dropout required, the previous page name is built from getModifiedPreviousPath(1).
        // Otherwise it is built from currentPagePreviousPath, which this class does not override
        // and so takes from its supertypes.
        return if (isDropoutRequired) {
            AnalyticsPageName(getModifiedPreviousPath(1), getReplacementValues()).pageName
        } else {
            AnalyticsPageName(currentPagePreviousPath, getReplacementValues()).pageName
        }
    }

    // The path is cut back to the eligibility check before this page is appended.
    override val currentPath: AnalyticsPageName get() {
        return AnalyticsPageName(getModifiedPreviousPath(AnalyticsPage.CHECK_ELIGIBILITY) + currentPage, getReplacementValues())
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            sitesection3 = "funnel"
            sitesection4 = "online saver"
            sitesection5 = "eligible products"
            journeytype = "online saver application"
            productcategory = "savings"
            productname = "online saver"
            elementctainteraction = "yes"
            productjourneystep4 = "yes"
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<EligibleProductsAnalyticsPage> {
            override fun createFromParcel(source: Parcel): EligibleProductsAnalyticsPage {
                return EligibleProductsAnalyticsPage(
                    previousPages = AnalyticsPageName.CREATOR.createFromParcel(source),
                    isDropoutRequired = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EligibleProductsAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeInt(if (isDropoutRequired) 1 else 0)
    }
}
