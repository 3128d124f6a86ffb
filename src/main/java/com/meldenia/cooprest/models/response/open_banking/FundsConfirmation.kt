/*
 * Carries a funds confirmation result and writes it into an Android Parcel by hand. Creator reads
 * the fields back in exactly the order writeToParcel writes them: amount, the approved marker and
 * value, date, then reference.
 */
package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcel
import android.os.Parcelable

data class FundsConfirmation(
        val amount: String? = null,
        val approved: Boolean? = false,
        val fundConfirmationDate: String? = null,
        val reference: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount)
        // A nullable boolean is written as a presence marker followed by its value
        if (approved == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: approved = true writes 1 then 1, false writes 1 then 0, and null writes
            // only 0, so the reader stops after the marker.
            dest.writeInt(if (approved) 1 else 0)
        }
        dest.writeString(fundConfirmationDate)
        dest.writeString(reference)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FundsConfirmation> {
        override fun createFromParcel(parcel: Parcel): FundsConfirmation {
            return FundsConfirmation(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<FundsConfirmation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FundsConfirmation> = Creator()
    }
}
