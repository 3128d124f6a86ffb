/*
 * Carries a validation flag and its ValidationResponse across Android parcels, writing the flag as
 * an int and the response as its enum name.
 */
package com.meldenia.coopcore.model

import android.os.Parcel
import android.os.Parcelable

data class ValidationResult(
        var isValidationStatus: Boolean,
        var validationResponse: ValidationResponse
) : Parcelable {

    class Creator : Parcelable.Creator<ValidationResult> {
        /**
         * Reads in writeToParcel's order; any nonzero int means true.
         */
        override fun createFromParcel(parcel: Parcel): ValidationResult {
            return ValidationResult(
                    parcel.readInt() != 0,
                    ValidationResponse.valueOf(parcel.readString() as String)
            )
        }

        override fun newArray(size: Int): Array<ValidationResult?> = arrayOfNulls(size)
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isValidationStatus) 1 else 0)
        dest.writeString(validationResponse.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Exposed as a static field, as Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationResult> = Creator()
    }
}
