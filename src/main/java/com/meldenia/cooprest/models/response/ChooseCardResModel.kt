/*
 * Holds an ApiResponse whose cardList Gson fills from the cards key, leaving it null when the key
 * is absent.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import api.ApiResponse

class ChooseCardResModel: ApiResponse(), Parcelable {

	@SerializedName("cards")
	var cardList: List<CardsResModel>? = null

	override fun describeContents(): Int {
		return  0
	}

	/**
	 * Writes one marker int, which Creator.createFromParcel reads before it builds a no-arg
	 * instance, so cardList is not part of the parcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(1)
	}

	class Creator : Parcelable.Creator<ChooseCardResModel> {
		override fun createFromParcel(parcel: Parcel): ChooseCardResModel {
			parcel.readInt()
			return ChooseCardResModel()
		}

		override fun newArray(size: Int): Array<ChooseCardResModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ChooseCardResModel> = Creator()
	}

}
