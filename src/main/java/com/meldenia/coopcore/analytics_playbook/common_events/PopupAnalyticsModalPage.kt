/*
 * Records a plain informational popup shown over a page as analytics fields, and supports Parcel
 * round trips. writeToParcel stores the wrapped page and then the message, and the parcel
 * constructor reads them back in that same order. CREATOR hands unparcelling to that constructor.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class PopupAnalyticsModalPage(override val page: AnalyticsEventInterface, val popupMessage: String)
    : AnalyticsModalPage(page), Parcelable {

    /**
     * A missing page or message in the parcel throws a NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PopupAnalyticsModalPage::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.viewedelementtype = "popup"
        model.viewedelementdetails = popupMessage
        // Unlike the error pages, no error or logout fields are set.
        model.elementviewpopup = "yes"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(page, flags)
        parcel.writeString(popupMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): PopupAnalyticsModalPage {
            return PopupAnalyticsModalPage(parcel)
        }

        override fun newArray(size: Int): Array<PopupAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }
}
