/*
 * Reports whether marketing preferences were updated, together with an optional list of errors,
 * and parcels both by hand. The error list is written as a presence flag, a size and each error,
 * and the Boolean as an int. createFromParcel reads them back in that same order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class UpdateMarketingPrefResModel(
    var errors: List<ErrorModel>? = null,
    var updated: Boolean = false

):  JwtBaseResponseModel(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errors!!.size)
            for (x in 0 until errors!!.size) {
                errors!![x].writeToParcel(dest, flags)
            }
        }
        // true is stored as 1 and false as 0. createFromParcel treats any non-zero int as true.
        dest.writeInt(if (updated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateMarketingPrefResModel> {
        override fun createFromParcel(parcel: Parcel): UpdateMarketingPrefResModel {
            val errors: ArrayList<ErrorModel>?
            if (parcel.readInt() == 0) {
                errors = null
            } else {
                val size = parcel.readInt()
                errors = ArrayList(size)
                for (x in 0 until size) {
                    errors.add(ErrorModel.CREATOR.createFromParcel(parcel))
                }
            }
            return UpdateMarketingPrefResModel(errors, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UpdateMarketingPrefResModel?> {
            return arrayOfNulls(size)
        }
    }


}
