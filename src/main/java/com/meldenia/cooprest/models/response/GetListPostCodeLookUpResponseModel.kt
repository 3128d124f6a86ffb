/*
 * Wraps a postcode lookup status string and a Results value for passing through an Android Parcel.
 * The status is written first and Results then writes its own data. On reading, the same parcel is
 * passed to Results.CREATOR right after the status, so both sides stay in the same order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetListPostCodeLookUpResponseModel (
	@SerializedName("Status") var Status: String = "",
	@SerializedName("Results") var results: Results = Results()
) : JwtBaseResponseModel(), Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(Status)
			results.writeToParcel(this, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<GetListPostCodeLookUpResponseModel> {
		override fun createFromParcel(parcel: Parcel): GetListPostCodeLookUpResponseModel {
			with(parcel) {
				return GetListPostCodeLookUpResponseModel(
					readString()!!, Results.CREATOR.createFromParcel(parcel)
				)
			}
		}

		override fun newArray(size: Int): Array<GetListPostCodeLookUpResponseModel?> {
			return arrayOfNulls(size)
		}
	}
}
