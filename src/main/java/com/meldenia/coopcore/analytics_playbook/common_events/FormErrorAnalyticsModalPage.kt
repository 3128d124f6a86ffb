/*
 * Records form and field validation errors on a modal page and parcels the page with three
 * nullable message strings. The base modal page fills the model first, then the three messages are
 * copied in and every error flag is set to yes. The parcel holds the page and then the three
 * strings in constructor order, and createFromParcel reads them back by position.
 */
package com.meldenia.coopcore.analytics_playbook.common_events

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage

open class FormErrorAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    val formErrorMessage: String?,
    val formFieldErrorElementDetails: String?,
    val formFieldErrorMessage: String?,
) : AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)

        with(model) {
            formerrormessage = formErrorMessage
            formfielderrorelementdetails = formFieldErrorElementDetails
            formfielderrormessage = formFieldErrorMessage
            // The yes flags are set even when every message is null, so this event always reports
            // a form, field and page error.
            formerror = "yes"
            formfielderror = "yes"
            // The page-level error message repeats the form error message.
            pageerrormessage = formErrorMessage
            pageerror = "yes"
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(page, flags)
        writeString(formErrorMessage)
        writeString(formFieldErrorElementDetails)
        writeString(formFieldErrorMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormErrorAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): FormErrorAnalyticsModalPage = with(parcel) {
            FormErrorAnalyticsModalPage(
                readParcelable(FormErrorAnalyticsModalPage::class.java.classLoader)!!,
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<FormErrorAnalyticsModalPage?> =
            arrayOfNulls(size)
    }

    /**
     * String constants for field names, reachable as FormErrorAnalyticsModalPage.FormFields.
     */
    object FormFields {
        const val AMOUNT = "Amount"
        const val TO_PICKER = "To Account"
    }
}
