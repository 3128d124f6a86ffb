package com.meldenia.cooppayments.payments_hub.pay_and_transfer.model

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.cooprest.models.response.DirectDebitList
import com.meldenia.cooprest.models.response.Payments
import com.meldenia.cooprest.models.response.StandingOrderList

/**
 * One row of the scheduled payments list. The flags and the nullable models say which kind of row
 * it is.
 */
class ScheduledPaymentsModel() : Parcelable {
    var isEmptyList: Boolean = false
    var isSectionHeader: Boolean = false
    var isLastIndex: Boolean = false
    var isScheduledPayment: Boolean = false
    var directDebitModel: DirectDebitList? = null
    var futureDatedModel: Payments? = null
    var standingOrderModel: StandingOrderList? = null
    var sectionTitle: String = ""
    var infoMessage: String = ""
    var paymentLabelText: String = ""

    // The flags under the names the list builders set them by.
    var emptyList: Boolean
        @JvmName("emptyListFlag") get() = isEmptyList
        @JvmName("emptyListFlag") set(value) { isEmptyList = value }
    var sectionHeader: Boolean
        @JvmName("sectionHeaderFlag") get() = isSectionHeader
        @JvmName("sectionHeaderFlag") set(value) { isSectionHeader = value }
    var lastIndex: Boolean
        @JvmName("lastIndexFlag") get() = isLastIndex
        @JvmName("lastIndexFlag") set(value) { isLastIndex = value }
    var scheduledPayment: Boolean
        @JvmName("scheduledPaymentFlag") get() = isScheduledPayment
        @JvmName("scheduledPaymentFlag") set(value) { isScheduledPayment = value }
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is parcelled; the properties are not carried over
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledPaymentsModel> = object : Parcelable.Creator<ScheduledPaymentsModel> {
            override fun createFromParcel(parcel: Parcel): ScheduledPaymentsModel {
                // The marker is read and thrown away. Every parcelled instance comes back as a
                // fresh default, with all flags false, all models null and all texts empty.
                parcel.readInt()
                return ScheduledPaymentsModel()
            }

            override fun newArray(size: Int): Array<ScheduledPaymentsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
