/*
 * Holds one field's validation rules (bounds, divisor, pattern, allowed characters, error text,
 * mandatory flag), exposes some of them through the FieldRules and Validator getters, and travels
 * as a Parcelable. writeToParcel and createFromParcel must agree on the order: three optional
 * ints, then three strings, then the optional boolean.
 */
package com.meldenia.coopcore.modules

import android.os.Parcel
import android.os.Parcelable
import app.format.Validator
import app.rules.FieldRules

data class Validation (var min: Int? = null, @JvmField val max:Int? = null,
                        val divisibleBy: Int? = null,
                        @JvmField val regExString: String? = null,
                        @JvmField val validCharacters: String? = null,
                        val errorMessage: String? = null,
                       @JvmField val mandatory: Boolean?) :
    FieldRules,
    Validator, Parcelable {
    override fun getMax() = max
    override fun getRegExString() = regExString
    override fun getValidCharacters() = validCharacters
    override fun getMandatory() = mandatory

    // Each nullable number or flag is written as a presence marker (0/1) followed by its value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val min = this.min
        if (min == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(min)
        }
        val max = this.max
        if (max == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(max)
        }
        val divisibleBy = this.divisibleBy
        if (divisibleBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(divisibleBy)
        }
        // Strings need no presence marker, because Parcel.writeString accepts null and readString
        // returns it.
        dest.writeString(regExString)
        dest.writeString(validCharacters)
        dest.writeString(errorMessage)
        val mandatory = this.mandatory
        if (mandatory == null) {
            dest.writeInt(0)
            // The early return skips the value slot, so a null flag occupies a single int.
            return
        }
        dest.writeInt(1)
        // False is written as 1 then 0, which reads back as false rather than null.
        dest.writeInt(if (mandatory) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Validation> {
        override fun createFromParcel(parcel: Parcel): Validation {
            // Kotlin evaluates arguments left to right, so each marker is read before its value;
            // for min=5, the reads 1 and 5 yield 5.
            return Validation(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * Returns an array of nulls sized for the framework to fill.
         */
        override fun newArray(size: Int): Array<Validation?> {
            return arrayOfNulls(size)
        }
    }
}
