/*
 * Holds an auth message and an AuthStatus, made Parcelable by hand. writeToParcel writes the
 * message and then the status enum name. CREATOR reads both back in that same order and rebuilds
 * the status with valueOf, so the write order and the read order must stay in step.
 */
package com.meldenia.coopcomponents.auth

import android.os.Parcel
import android.os.Parcelable

data class AuthResults(
    var message: String,
    var response: AuthStatus
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(response.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthResults> {
            override fun createFromParcel(parcel: Parcel): AuthResults {
                return AuthResults(parcel.readString()!!, AuthStatus.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<AuthResults?> {
                return arrayOfNulls(size)
            }
        }
    }
}
