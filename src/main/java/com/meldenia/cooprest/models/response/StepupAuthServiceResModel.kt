/*
 * Carries a step-up authentication response, made of a nullable error list and a nullable approval
 * flag that defaults to true, and flattens it into a Parcel. Each field is written as a presence
 * int (0 for null, 1 otherwise) followed by its data. The CREATOR reads that same sequence back in
 * the same order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StepupAuthServiceResModel(
		@SerializedName("errors")
        var errors: List<ErrorModel>? = null,
		@SerializedName("approvalGranted")
		var approvalGranted: Boolean? = true) : JwtBaseResponseModel(), Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (errors == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The element count comes before the models so the reader knows how many ErrorModel
			// entries to read.
			dest.writeInt(errors?.size!!)
			for (model in errors!!) {
				model.writeToParcel(dest, flags)
			}
		}

		if (approvalGranted == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The Boolean is stored as an int: false gives the pair 1, 0, while null gives only 0.
			dest.writeInt(if (approvalGranted == true) 1 else 0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<StepupAuthServiceResModel> {
			override fun createFromParcel(parcel: Parcel): StepupAuthServiceResModel {
				val hasError = parcel.readInt()

				var errorList: ArrayList<ErrorModel>? = null
				if (hasError == 0) {
					errorList = null
				} else {
					val errorLength = parcel.readInt()

					errorList = ArrayList<ErrorModel>(errorLength)
					for (i in 0 until errorLength) {
						errorList.add(ErrorModel.CREATOR.createFromParcel(parcel))
					}
				}

				val hasApprovalGranted = parcel.readInt()
				var approvalGranted: Boolean? = null
				if (hasApprovalGranted == 0) {
					approvalGranted = null
				} else {
					// Any nonzero value that follows a presence flag of 1 becomes true.
					approvalGranted = parcel.readInt() != 0
				}

				return StepupAuthServiceResModel(errorList, approvalGranted)
			}

			override fun newArray(size: Int): Array<StepupAuthServiceResModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
