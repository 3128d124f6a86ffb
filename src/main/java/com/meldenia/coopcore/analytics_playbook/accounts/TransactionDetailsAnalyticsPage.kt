/*
 * Describes the transaction details screen to analytics as part of the accounts journey.
 * currentPage is fixed, previousPath is whatever page name the caller supplied, and
 * populatePageAnalyticsData writes the screen's section, product category and lowercased product
 * name into a shared AnalyticsDataModel. The replacement map inherited from
 * AccountsAnalyticsJourney gains the lowercased product name under "[eVar72]", and that same map
 * resolves the sitesection3 page string. The object travels as a Parcelable: previousPages,
 * productName and productCategory are written in that order and CREATOR reads them back in the
 * same order, so both sides must change together.
 */
package com.meldenia.coopcore.analytics_playbook.accounts

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class TransactionDetailsAnalyticsPage(private val previousPages: AnalyticsPageName,
                                      private val productName: String,
                                      private val productCategory: String): AccountsAnalyticsJourney(), AnalyticsEventInterface {


    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.TRANSACTION_DETAILS
    }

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
        // getReplacementValues is called afresh here, so the page string can resolve "[eVar72]" to
        // the lowercased product name added above.
        model.sitesection3 = AnalyticsPage.TRANSACTION_DETAILS.getPageString(getReplacementValues())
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

    companion object CREATOR : Parcelable.Creator<TransactionDetailsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailsAnalyticsPage {
            return TransactionDetailsAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel),parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransactionDetailsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
