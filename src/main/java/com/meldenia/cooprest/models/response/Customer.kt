/*
 * Carries a customer's identifier, name parts, last access time and address through a Parcel. A
 * Parcel is read back in the order it was written, so writeToParcel and Creator.createFromParcel
 * must keep the same field sequence. The companion exposes the Creator as CREATOR and offers a
 * shortcut for reading a Customer nested inside another parcel.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class Customer(val identifier: CustomerIdentifier?, val title: String?, val initials: String?,
                    val surname: String?, val forename: String?, val middleName: String?,
                    val lastAccessTime: String?, val address: CustomerAddress?, val name: String?) : Parcelable {

    // Nullable nested objects are written after a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (identifier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The identifier writes its fields inline, so CustomerIdentifier.CREATOR must read
            // them straight after the flag.
            identifier.writeToParcel(dest, flags)
        }
        // These strings may be null; writeString records the null, and readString returns null for
        // it.
        dest.writeString(title)
        dest.writeString(initials)
        dest.writeString(surname)
        dest.writeString(forename)
        dest.writeString(middleName)
        dest.writeString(lastAccessTime)
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            // Kotlin evaluates arguments left to right, so each read lines up with the write order
            // above. The two flag tests are written differently, but both treat 0 as null.
            return Customer(
                    if (parcel.readInt() == 0) null else CustomerIdentifier.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) CustomerAddress.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // The models that hold a Customer read it in place with Customer.createFromParcel.
        fun createFromParcel(parcel: Parcel): Customer = CREATOR.createFromParcel(parcel)

        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = Creator()
    }
}
