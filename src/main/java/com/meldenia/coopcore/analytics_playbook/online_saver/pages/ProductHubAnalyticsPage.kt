/*
 * Describes the products hub page for analytics. It returns its constructor path as the previous
 * path, reports PRODUCTS as its page and parcels only that previous path.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class ProductHubAnalyticsPage(private val previousPages: AnalyticsPageName):
    MiteTraAnalyticsJourney(),
    AnalyticsEventInterface {
        override val previousPath: AnalyticsPageName get() = previousPages

        override val currentPage: AnalyticsPage get() = AnalyticsPage.PRODUCTS

        /**
         * Sets only the first two site sections, not the funnel, journey or product fields that
         * the online saver pages set. Every other field on the model is left untouched.
         */
        override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
            model.sitesection1 = "service"
            model.sitesection2 = "products"
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            previousPages.writeToParcel(dest, flags)
        }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ProductHubAnalyticsPage> {
            override fun createFromParcel(parcel: Parcel): ProductHubAnalyticsPage {
                return ProductHubAnalyticsPage(AnalyticsPageName.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ProductHubAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
