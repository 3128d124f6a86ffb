/*
 * Marks the app open step of the login journey for analytics, with a previous path of brand, app,
 * login. The page holds no state, so parcelling only writes a marker int, and recreation builds a
 * fresh instance.
 */
package com.meldenia.coopcore.analytics_playbook.login.app_open

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.login.LoginAnalyticsJourney

class AppOpenAnalyticsPage: LoginAnalyticsJourney(), AnalyticsEventInterface {
    override val currentPage: AnalyticsPage
        get() = AnalyticsPage.APP_OPEN

    override val previousPath: AnalyticsPageName
        get() = AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP, AnalyticsPage.LOGIN))

    /**
     * Only the page section is set here; the common journey fields come from the inherited
     * populateCommonAnalyticsData.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection2 = "app open"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppOpenAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): AppOpenAnalyticsPage {
            // The marker is read and discarded so that the parcel position stays in step with what
            // writeToParcel wrote.
            parcel.readInt()
            return AppOpenAnalyticsPage()
        }

        override fun newArray(size: Int): Array<AppOpenAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }
}
