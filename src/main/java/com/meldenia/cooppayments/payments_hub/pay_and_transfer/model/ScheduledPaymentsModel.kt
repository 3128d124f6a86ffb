/*
 * One row of the scheduled payments list. Four flags mark what the row is: an empty-list
 * placeholder, a section header, the last row, or a scheduled payment. The row can also carry a
 * direct debit, future-dated payment or standing order model and three display texts. It is
 * parcelled by hand. writeToParcel and CREATOR must read and write the same fields in the same
 * order. The three models cross the parcel as JSON through one shared Gson.
 */
package com.meldenia.cooppayments.payments_hub.pay_and_transfer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.meldenia.cooprest.models.response.DirectDebitList
import com.meldenia.cooprest.models.response.Payments
import com.meldenia.cooprest.models.response.StandingOrderList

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
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    // A marker value is parcelled, followed by the properties
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written first and skipped by createFromParcel. Adding or removing any write here needs
        // the matching read there.
        dest.writeInt(1)
        // Booleans go as 1 or 0 and are read back as true for anything non-zero.
        dest.writeInt(if (isEmptyList) 1 else 0)
        dest.writeInt(if (isSectionHeader) 1 else 0)
        dest.writeInt(if (isLastIndex) 1 else 0)
        dest.writeInt(if (isScheduledPayment) 1 else 0)
        // The models are neither Parcelable nor Serializable, so they go as their JSON
        dest.writeString(gson.toJson(directDebitModel))
        // A null model is written as the JSON text null, which Gson reads back as null.
        dest.writeString(gson.toJson(futureDatedModel))
        dest.writeString(gson.toJson(standingOrderModel))
        dest.writeString(sectionTitle)
        dest.writeString(infoMessage)
        dest.writeString(paymentLabelText)
    }

    companion object {
        // One instance for every model, so its type adapters are built once.
        private val gson = Gson()

        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledPaymentsModel> = object : Parcelable.Creator<ScheduledPaymentsModel> {
            override fun createFromParcel(parcel: Parcel): ScheduledPaymentsModel {
                // The marker is read and thrown away. The properties are then read back in the
                // order they were written.
                parcel.readInt()
                return ScheduledPaymentsModel().apply {
                    isEmptyList = parcel.readInt() != 0
                    isSectionHeader = parcel.readInt() != 0
                    isLastIndex = parcel.readInt() != 0
                    isScheduledPayment = parcel.readInt() != 0
                    // fromJson rebuilds each model from its JSON text with the class given here.
                    // The classes must match the write order: direct debit, future-dated, standing
                    // order.
                    directDebitModel = gson.fromJson(parcel.readString(), DirectDebitList::class.java)
                    futureDatedModel = gson.fromJson(parcel.readString(), Payments::class.java)
                    standingOrderModel = gson.fromJson(parcel.readString(), StandingOrderList::class.java)
                    // A null string read from the parcel falls back to an empty string, matching
                    // the property defaults.
                    sectionTitle = parcel.readString() ?: ""
                    infoMessage = parcel.readString() ?: ""
                    paymentLabelText = parcel.readString() ?: ""
                }
            }

            override fun newArray(size: Int): Array<ScheduledPaymentsModel?> {
                // Slots start null and are filled by the caller.
                return arrayOfNulls(size)
            }
        }
    }
}
