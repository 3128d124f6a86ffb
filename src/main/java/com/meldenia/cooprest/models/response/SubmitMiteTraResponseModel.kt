/*
 * Holds a submission response made of a flag, an application number and a nullable error list. It
 * writes them to a Parcel as two strings, then a presence int, a count and each ErrorModel, and
 * the CREATOR reads the fields back in exactly that order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SubmitMiteTraResponseModel(
		var responseFlag: String? = null,
		var applicationNumber: String? = null,
		var errors: List<ErrorModel>? = null): JwtBaseResponseModel() {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(responseFlag)
		dest.writeString(applicationNumber)

		if (errors == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The count lets the reader size the list and stop after the last model.
			dest.writeInt(errors?.size!!)
			for (model in errors!!) {
				model.writeToParcel(dest, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<SubmitMiteTraResponseModel> {
			override fun createFromParcel(parcel: Parcel): SubmitMiteTraResponseModel {
				val responseFlag = parcel.readString()
				val applicationNumber = parcel.readString()

				val hasError = parcel.readInt()
				var errorList: ArrayList<ErrorModel>? = null
				if (hasError == 0) {
					errorList = null
				} else {
					val errorLength = parcel.readInt()

					errorList = ArrayList<ErrorModel>(errorLength)
					for (i in 0 until errorLength) {
						// parcelableCreator looks up ErrorModel's CREATOR, so each element is read
						// back in the format it was written in.
						errorList.add(parcelableCreator<ErrorModel>().createFromParcel(parcel))
					}
				}

				return SubmitMiteTraResponseModel(responseFlag,
						applicationNumber,
						errorList)

			}

			override fun newArray(size: Int): Array<SubmitMiteTraResponseModel?> {
				return arrayOfNulls(size)
			}
		}
	}

}
