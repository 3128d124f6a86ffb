/*
 * Describes the residential status step of the online saver application for analytics. It keeps
 * the previous path it was constructed with and reports RESIDENTIAL_STATUS as its page. Like the
 * nationality step, it overrides currentPagePreviousPath with getModifiedPreviousPath(1). Its
 * model data marks journey step 8. The only state is the previous path, which writeToParcel and
 * the creator pass through AnalyticsPageName's own parceling.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class ResidentialStatusAnalyticsPage(private val previousPages: AnalyticsPageName):
    MiteTraAnalyticsJourney(),
    AnalyticsEventInterface {
        override val previousPath: AnalyticsPageName get() = previousPages

        override val currentPage: AnalyticsPage get() = AnalyticsPage.RESIDENTIAL_STATUS

        /**
         * Declared as a getter, so the journey recomputes the value on each access instead of
         * fixing it at construction.
         */
        override val currentPagePreviousPath: Array<AnalyticsPage> get() = getModifiedPreviousPath(1)

        override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
            model.sitesection3 = "funnel"
            model.sitesection4 = "online saver"
            model.sitesection5 = "residential status"
            model.journeytype = "online saver application"
            model.productcategory = "savings"
            model.productname = "online saver"
            model.elementctainteraction = "yes"
            model.productjourneystep8 = "yes"
        }

        /**
         * Zero declares that the parceled data holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            previousPages.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<ResidentialStatusAnalyticsPage> {
                override fun createFromParcel(parcel: Parcel): ResidentialStatusAnalyticsPage {
                    return ResidentialStatusAnalyticsPage(
                        AnalyticsPageName.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // requires for typed arrays.
                override fun newArray(size: Int): Array<ResidentialStatusAnalyticsPage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
