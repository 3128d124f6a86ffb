/*
 * Carries the result of a customer PIN lookup (login flag, PIN positions, token, OTP attempt and
 * lock strings, and any service errors) and implements Parcelable by hand. writeToParcel and
 * createFromParcel must stay in step: fields go in declaration order, each nullable list is
 * preceded by a presence flag and a size, and each error is written and read through
 * ServiceResponseErrorModel's own parcel methods.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class FindCustomerPinResModel(
    val oneTimeLogin: Boolean = false,
    val pinPositions: List<Int>? = null,
    val authenticationToken: String? = null,
    val incorrectOTPAttempt: String? = null,
    val lockDuration: String? = null,
    val errors: List<ServiceResponseErrorModel>? = null,
) : Parcelable {
    override fun describeContents() = 0

    // Lists are written as a presence flag, then the size, then the items
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        writeInt(if (oneTimeLogin) 1 else 0)
        if (pinPositions == null) {
            // A flag of 0 with no size after it marks null, unlike an empty list, which writes
            // flag 1 and then size 0.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pinPositions.size)
            for (position in pinPositions) {
                writeInt(position)
            }
        }
        writeString(authenticationToken)
        writeString(incorrectOTPAttempt)
        writeString(lockDuration)
        if (errors == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FindCustomerPinResModel> {
        override fun createFromParcel(parcel: Parcel): FindCustomerPinResModel {
            return with(parcel) {
                val oneTimeLogin = readInt() != 0
                var pinPositions: ArrayList<Int>? = null
                // For example, [3, 5] is read as flag 1, size 2, then 3 and 5, while a flag of 0
                // leaves the list null.
                if (readInt() != 0) {
                    val size = readInt()
                    pinPositions = ArrayList(size)
                    for (index in 0 until size) {
                        pinPositions.add(readInt())
                    }
                }
                val authenticationToken = readString()
                val incorrectOTPAttempt = readString()
                val lockDuration = readString()
                var errors: ArrayList<ServiceResponseErrorModel>? = null
                if (readInt() != 0) {
                    val size = readInt()
                    errors = ArrayList(size)
                    for (index in 0 until size) {
                        // Each read moves the shared parcel position forward, so every error must
                        // consume exactly what its writeToParcel wrote.
                        errors.add(ServiceResponseErrorModel.CREATOR.createFromParcel(this))
                    }
                }
                FindCustomerPinResModel(
                    oneTimeLogin,
                    pinPositions,
                    authenticationToken,
                    incorrectOTPAttempt,
                    lockDuration,
                    errors
                )
            }
        }

        override fun newArray(size: Int): Array<FindCustomerPinResModel?> {
            return arrayOfNulls(size)
        }
    }
}
