/*
 * Maps a token login response holding an authentication token and an errors list with a private
 * setter.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TokenLoginResModel() : JwtBaseResponseModel(), Parcelable {

	@SerializedName("authenticationToken")
	var authenticationToken: String? = null

	@SerializedName("errors")
	var errorList: List<ServiceResponseErrorModel>? = null
		private set

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Only a single marker int is written, so the token and errors are not carried through the
		// Parcel.
		dest.writeInt(1)
	}

	companion object CREATOR : Parcelable.Creator<TokenLoginResModel> {
		override fun newArray(size: Int): Array<TokenLoginResModel?> {
			return arrayOfNulls(size)
		}

		override fun createFromParcel(parcel: Parcel): TokenLoginResModel {
			// Consumes that marker, then returns a fresh empty instance.
			parcel.readInt()
			return TokenLoginResModel()
		}
	}
}
