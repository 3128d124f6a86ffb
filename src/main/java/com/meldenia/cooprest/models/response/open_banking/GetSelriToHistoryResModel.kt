/*
 * Carries a fund-confirmation history response (errors, confirmation list and token) and flattens
 * it into an Android Parcel and back. writeToParcel and the Parcel constructor must walk the three
 * fields in the same order with the same int markers. Each field gets a 1 or 0 presence flag, each
 * list then gets its size, and then come its items. CREATOR is the entry point Android uses to
 * rebuild instances from a Parcel.
 */
package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class GetSelriToHistoryResModel(
    val errors: List<Any?>? = null,
    val fundConfirmationList: List<FundsConfirmation?>? = listOf(),
    val token: Token?
) : Parcelable {
    /**
     * Reads back exactly what writeToParcel wrote; a leading 0 yields a null list rather than an
     * empty one.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Any?>(size).apply {
                for (i in 0 until size) {
                    add(parcel.readParcelable<Parcelable>(GetSelriToHistoryResModel::class.java.classLoader))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<FundsConfirmation?>(size).apply {
                for (i in 0 until size) {
                    // Each confirmation has its own 1/0 flag, so null entries survive: a list [a,
                    // null] is written as 1, 2, 1, a's fields, 0.
                    add(if (parcel.readInt() != 0) FundsConfirmation.CREATOR.createFromParcel(parcel) else null)
                }
            }
        },
        if (parcel.readInt() != 0) Token.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errors != null) {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
                // Each error is cast to Parcelable before it is written, which matches the
                // readParcelable call in the constructor.
                parcel.writeParcelable(error as Parcelable?, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        if (fundConfirmationList != null) {
            parcel.writeInt(1)
            parcel.writeInt(fundConfirmationList.size)
            for (fundsConfirmation in fundConfirmationList) {
                if (fundsConfirmation != null) {
                    parcel.writeInt(1)
                    fundsConfirmation.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        if (token != null) {
            parcel.writeInt(1)
            token.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetSelriToHistoryResModel> {
            override fun createFromParcel(parcel: Parcel): GetSelriToHistoryResModel {
                return GetSelriToHistoryResModel(parcel)
            }

            override fun newArray(size: Int): Array<GetSelriToHistoryResModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
