/*
 * Reports a call-to-action button interaction on a verification-code screen. It wraps the page the
 * button belongs to and describes the button through its VerificationCodeType. The class is open,
 * and it overrides currentPagePreviousPath with getModifiedPreviousPath(1). Parcelling writes the
 * wrapped page and then the type's enum name, which createFromParcel reads back in that order.
 */
package com.meldenia.coopcore.analytics_playbook.registration

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage

open class VerificationCodeCTAAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    private val type: VerificationCodeType
) : AnalyticsModalPage(page) {

    override val currentPagePreviousPath: Array<AnalyticsPage>
        get() = getModifiedPreviousPath(1)

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // The base call comes first, so the button fields below overwrite anything it set.
        super.populatePageAnalyticsData(model)
        model.interactionelementtype = "button"
        model.interactionelementdetails = type.details
        model.interactionelementposition = type.position
        // The total is the count of VerificationCodeType constants as text, so with three
        // constants it becomes "3", while the position comes from the chosen constant.
        model.interactionelementtotalposition = VerificationCodeType.values().size.toString()
        model.interactionelementstate = type.state
        model.elementctainteraction = "yes"
        model.servicejourneystep3b = "yes"
    }

    companion object CREATOR : Parcelable.Creator<VerificationCodeCTAAnalyticsModalPage> {

        override fun createFromParcel(parcel: Parcel): VerificationCodeCTAAnalyticsModalPage =
            VerificationCodeCTAAnalyticsModalPage(
                parcel.readParcelable(VerificationCodeCTAAnalyticsModalPage::class.java.classLoader)!!,
                VerificationCodeType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<VerificationCodeCTAAnalyticsModalPage?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        // The name is stored rather than the ordinal, so that valueOf can resolve it on read.
        dest.writeString(type.name)
    }
}
