/*
 * Describes the unrecognised-transaction screen to analytics inside the accounts journey, in the
 * same shape as the transaction details page. It has a fixed currentPage, a caller-supplied
 * previousPath, an "[eVar72]" replacement holding the lowercased product name, and page fields
 * filled into an AnalyticsDataModel. Unlike that page, it overrides currentPagePreviousPath with
 * getModifiedPreviousPath(1). Parcelling writes previousPages, productName and productCategory in
 * order, and CREATOR reads them back in that order.
 */
package com.meldenia.coopcore.analytics_playbook.accounts

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class UnrecognisedTransactionAnalyticsPage(private val previousPages: AnalyticsPageName,
                                           private val productName: String,
                                           private val productCategory: String): AccountsAnalyticsJourney(), AnalyticsEventInterface {


    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.UNRECOGNIZED_TRANSACTION
    }

    /**
     * Declared as a getter, so getModifiedPreviousPath(1) runs on each access instead of being
     * stored.
     */
    override val currentPagePreviousPath: Array<AnalyticsPage> get() = getModifiedPreviousPath(1)

    override fun getReplacementValues(): MutableMap<String, String> {
        return super.getReplacementValues().apply {
            put("[eVar72]", productName.lowercase())
        }
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection2 = "accounts"
        model.sitesection3 = AnalyticsPage.UNRECOGNIZED_TRANSACTION.getPageString(getReplacementValues())
        model.productcategory = productCategory
        model.productname = productName.lowercase()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeString(productName)
        dest.writeString(productCategory)
    }

    companion object CREATOR : Parcelable.Creator<UnrecognisedTransactionAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): UnrecognisedTransactionAnalyticsPage {
            // Each !! throws NullPointerException if the parcel holds a null string at that
            // position; writeToParcel only writes the non-null constructor strings.
            return UnrecognisedTransactionAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel),parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UnrecognisedTransactionAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
