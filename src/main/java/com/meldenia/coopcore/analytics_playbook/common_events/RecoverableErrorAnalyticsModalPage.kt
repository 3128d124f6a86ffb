/*
 * Turns a recoverable error popup into analytics fields and makes it Parcelable. Unlike the
 * non-recoverable page it carries no error type, so the page error message always starts with a
 * fixed label, and logout is left unset. Serialization writes the page, title and message in that
 * order, and the parcel constructor must read them in the same order.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

open class RecoverableErrorAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    private val title: String,
    private val message: String
)
    : AnalyticsModalPage(page), Parcelable {

    /**
     * Null values in the parcel raise a NullPointerException rather than producing an empty title
     * or message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RecoverableErrorAnalyticsModalPage::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.viewedelementtype = "popup"
        model.viewedelementdetails = title
        model.formerrormessage = message
        // A title of "Timed out" yields "recoverable error Timed out".
        model.pageerrormessage = String.format("%s %s", "recoverable error", title)
        model.elementviewpopup = "yes"
        model.pageerror = "yes"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(page, flags)
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecoverableErrorAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): RecoverableErrorAnalyticsModalPage {
            return RecoverableErrorAnalyticsModalPage(parcel)
        }

        override fun newArray(size: Int): Array<RecoverableErrorAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }
}
