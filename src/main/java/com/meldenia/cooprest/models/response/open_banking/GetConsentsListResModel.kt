/*
 * Holds a consents response with errors, a required token and an optional tpp list, and parcels it
 * by hand. writeToParcel writes the errors block, then the token's own fields, then the tpp block.
 * Creator.createFromParcel must read them back in that same order, because a Parcel carries no
 * field names. Example: null errors and two tpps give 0, the token data, 1, 2, then each tpp in
 * turn.
 */
package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcel
import android.os.Parcelable

data class GetConsentsListResModel(
        val errors: List<Any?>? = null,
        val token: Token,
        val tppList: List<Tpp>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable lists are written as a presence marker, then their size and elements
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errors.size)
            for (error in errors) {
                // Every non-null error element must implement Parcelable, or this cast throws
                // ClassCastException.
                dest.writeParcelable(error as Parcelable?, flags)
            }
        }
        // The token is non-null, so it is written with no presence marker and is read back
        // unconditionally at the same point.
        token.writeToParcel(dest, flags)
        if (tppList == null) {
            dest.writeInt(0)
            // Nothing follows the tpp list, so returning right after the absence marker still
            // leaves the layout complete.
            return
        }
        dest.writeInt(1)
        dest.writeInt(tppList.size)
        for (tpp in tppList) {
            tpp.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetConsentsListResModel> {
        override fun createFromParcel(parcel: Parcel): GetConsentsListResModel {
            val errors: ArrayList<Any?>?
            if (parcel.readInt() == 0) {
                errors = null
            } else {
                val size = parcel.readInt()
                errors = ArrayList(size)
                for (index in 0 until size) {
                    // Uses this class's class loader to resolve the concrete Parcelable class of
                    // each error.
                    errors.add(parcel.readParcelable<Parcelable>(GetConsentsListResModel::class.java.classLoader))
                }
            }
            val token = Token.CREATOR.createFromParcel(parcel)
            var tppList: ArrayList<Tpp>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                tppList = ArrayList(size)
                for (index in 0 until size) {
                    tppList.add(Tpp.CREATOR.createFromParcel(parcel))
                }
            }
            return GetConsentsListResModel(errors, token, tppList)
        }

        override fun newArray(size: Int): Array<GetConsentsListResModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetConsentsListResModel> = Creator()
    }
}
