/*
 * Holds a mutable postal address of up to four lines, a post code and a country code, and passes
 * it between Android components as a Parcelable. Equality, hashing and exists() consider only the
 * lines and post code, while parceling carries all six fields in one fixed order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

class Address(
    var line1: String? = null,
    var line2: String? = null,
    var line3: String? = null,
    var line4: String? = null,
    var postCode: String? = null,
    var countryCode: String? = "UK"
) : Parcelable {
    /**
     * countryCode is left out, so addresses differing only in country compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Address) {
            return this.line1 == other.line1 &&
                    this.line2 == other.line2 &&
                    this.line3 == other.line3 &&
                    this.line4 == other.line4 &&
                    this.postCode == other.postCode
        }
        return false
    }

    /**
     * Whether the Address holds any information
     *
     * @return
     * true if any line or the post code is non-empty
     * false if all lines and the post code are null or empty
     */
    fun exists(): Boolean {
        // countryCode is not checked, so a fresh Address() with its default country still reports
        // false.
        return !((line1.isNullOrEmpty() &&
                line2.isNullOrEmpty() &&
                line3.isNullOrEmpty() &&
                line4.isNullOrEmpty() &&
                postCode.isNullOrEmpty()))
    }

    override fun hashCode(): Int {
        // Hashing only line1 stays consistent with equals, since equal addresses always share
        // line1.
        return (line1?.hashCode() ?: 0) * 31
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(line3)
        dest.writeString(line4)
        dest.writeString(postCode)
        dest.writeString(countryCode)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Reads the six strings positionally in the order writeToParcel wrote them; reordering
            // either side shifts every field.
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
