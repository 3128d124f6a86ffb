/*
 * Carries a logout result, an optional list of ErrorModel items and a logged-out flag, as a
 * Parcelable. The Parcel constructor must read fields in the order writeToParcel writes them:
 * presence flag, list size, each ErrorModel, then the flag.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class LogoutResModel(var errors: List<ErrorModel>? = null,
						  var	userLoggedout: Boolean = false) : JwtBaseResponseModel(), Parcelable{
	// A leading 0/1 flag marks whether the error list is present, followed by its size and items
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val list = ArrayList<ErrorModel>(size)
				for (index in 0 until size) {
					list.add(ErrorModel.CREATOR.createFromParcel(parcel))
				}
				list
			},
			parcel.readInt() != 0) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val list = errors
		if (list == null) {
			// Writing 0 here makes the constructor return null, not an empty list.
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(list.size)
			for (model in list) {
				model.writeToParcel(parcel, flags)
			}
		}
		parcel.writeInt(if (userLoggedout) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LogoutResModel> {
		override fun createFromParcel(parcel: Parcel): LogoutResModel {
			return LogoutResModel(parcel)
		}

		override fun newArray(size: Int): Array<LogoutResModel?> {
			return arrayOfNulls(size)
		}
	}
}
