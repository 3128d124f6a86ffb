/*
 * Holds the dateLastChanged and result strings that Gson maps from a card-update response, on top
 * of what e_2 provides, and can travel as a Parcelable.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import api.ApiResponse as e_2

class MangeCardUpdateDetailsResModel(): e_2(), Parcelable {

	@SerializedName("dateLastChanged")
	var dateLastChanged: String? = null

	@SerializedName("result")
	var result:String? = null

	override fun describeContents(): Int {
		return 0
	}

	// Only a marker is parcelled; the fields are not carried over
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(1)
	}

	companion object CREATOR : Parcelable.Creator<MangeCardUpdateDetailsResModel> {
		override fun createFromParcel(parcel: Parcel): MangeCardUpdateDetailsResModel {
			// Reads and discards the marker, so the returned object has both fields null.
			parcel.readInt()
			return MangeCardUpdateDetailsResModel()
		}

		override fun newArray(size: Int): Array<MangeCardUpdateDetailsResModel?> {
			return arrayOfNulls(size)
		}
	}
}
