/*
 * Describes a popup for an error the user cannot recover from as analytics fields, and lets
 * Android save and restore it through a Parcel. The parcel constructor reads the wrapped page, the
 * error type, the title and the message in exactly the order writeToParcel writes them. CREATOR
 * hands unparcelling to that constructor.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

open class NonRecoverableErrorAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    private val type: NonRecoverableErrorType,
    private val title: String,
    private val message: String
)
    : AnalyticsModalPage(page), Parcelable {

    /**
     * A null page, type name, title or message in the parcel throws a NullPointerException, and a
     * type name with no matching constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(NonRecoverableErrorAnalyticsModalPage::class.java.classLoader)!!,
        NonRecoverableErrorType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        model.viewedelementtype = "popup"
        model.viewedelementdetails = title
        model.formerrormessage = message
        // For a type whose pageErrorMessage is "X" and a title "Timed out", this yields "X Timed
        // out".
        model.pageerrormessage = String.format("%s %s", type.pageErrorMessage, title)
        model.elementviewpopup = "yes"
        model.pageerror = "yes"
        // Unlike the recoverable variant, this also flags a logout.
        model.logout = "yes"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(page, flags)
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonRecoverableErrorAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): NonRecoverableErrorAnalyticsModalPage {
            return NonRecoverableErrorAnalyticsModalPage(parcel)
        }

        override fun newArray(size: Int): Array<NonRecoverableErrorAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }
}
