/*
 * Describes a delete-payee popup as a modal analytics event over a wrapped page, tagged as the
 * last step of a funnel under the more section. The option the user picked, a
 * DeletePayeeInteraction, appears in the element details. It is parceled by constant name after
 * the wrapped page.
 */
package com.meldenia.coopcore.analytics_playbook.more

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage

class DeletePayeePopupAnalyticsModalPage(
    override val page: AnalyticsEventInterface,
    private val selectedOption: DeletePayeeInteraction,
) : AnalyticsModalPage(page) {

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        super.populatePageAnalyticsData(model)
        // These section names come from AnalyticsPage values rather than literals, so they follow
        // whatever text those constants hold.
        model.sitesection2 = AnalyticsPage.MORE.page
        model.sitesection3 = "funnel"
        model.sitesection4 = AnalyticsPage.VIEW_AND_DELETE_PAYEES.page
        model.viewedelementtype = "popup"
        // With a selected type of X, the details read "delete payees: X".
        model.viewedelementdetails = String.format("%s %s", "delete payees:", selectedOption.type)
        model.elementctainteraction = "yes"
        model.servicejourneylaststep = "yes"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        // Stores the name rather than the type because createFromParcel rebuilds the option with
        // valueOf, which needs the exact constant name. The page is written first, matching the
        // read order.
        dest.writeString(selectedOption.name)
    }

    companion object CREATOR : Parcelable.Creator<DeletePayeePopupAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): DeletePayeePopupAnalyticsModalPage {
            return DeletePayeePopupAnalyticsModalPage(
                parcel.readParcelable(DeletePayeePopupAnalyticsModalPage::class.java.classLoader)!!,
                DeletePayeeInteraction.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<DeletePayeePopupAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }

}
