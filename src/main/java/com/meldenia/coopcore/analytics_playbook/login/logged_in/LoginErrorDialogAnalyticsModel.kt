/*
 * Wraps another analytics page as a modal error popup. populatePageAnalyticsData lets the base
 * modal class fill the model first, then adds popup and page-error fields. The wrapped page and
 * the message travel together through a Parcel.
 */
package com.meldenia.coopcore.analytics_playbook.login.logged_in

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

class LoginErrorDialogAnalyticsModel(
    override val page: AnalyticsEventInterface,
    val popupMessage: String,
) : AnalyticsModalPage(page) {


    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Called first so the fields set below replace any value the base class gave the same
        // fields.
        super.populatePageAnalyticsData(model)
        model.viewedelementtype = "popup"
        // The same message fills both the viewed-element details and the page error message.
        model.viewedelementdetails = popupMessage
        model.elementviewpopup = "yes"
        model.pageerrormessage = popupMessage
        model.pageerror = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the page, then the message. createFromParcel reads them in this order, and its !!
        // throws if either comes back null.
        dest.writeParcelable(page, flags)
        dest.writeString(popupMessage)
    }

    companion object CREATOR : Parcelable.Creator<LoginErrorDialogAnalyticsModel> {
        override fun createFromParcel(parcel: Parcel): LoginErrorDialogAnalyticsModel {
            return LoginErrorDialogAnalyticsModel(
                parcel.readParcelable(LoginErrorDialogAnalyticsModel::class.java.classLoader)!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LoginErrorDialogAnalyticsModel?> {
            return arrayOfNulls(size)
        }
    }

}
