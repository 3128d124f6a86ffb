/*
 * Holds a customer's profile fields and carries them across an Android Parcel. writeToParcel
 * writes a 0/1 flag for the error list, then the error count and each error, then eighteen strings
 * in a fixed order, and finally the edit permission as an int. CREATOR.createFromParcel reads the
 * values back in exactly that order, so adding, removing or reordering a field means changing both
 * methods together.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class GetCustomerProfileResponseModel(
        var errors: MutableList<ServiceResponseErrorModel>? = null,
        var title: String = "",
        val initials: String = "",
        var surname: String = "",
        var firstName: String = "",
        val middleName: String = "",
        val userName: String = "",
        val addressLine1: String = "",
        val addressLine2: String = "",
        val addressLine3: String = "",
        val addressLine4: String = "",
        val postCode: String = "",
        val country: String = "",
        val countryCode: String = "",
        val contactNumber1: String = "",
        val contactNumber2: String = "",
        val contactNumber3: String = "",
        val contactNumber3Extn: String = "",
        val emailAddress: String = "",
        val editProfileAllowed: Boolean = false) : JwtBaseResponseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading 0/1 flag marks whether the error list is present
            if (errors == null)
            	writeInt(0)
            else {
	            writeInt(1)
				// The count goes ahead of the items so the reader knows how many error records to
				// rebuild before the title string starts.
				writeInt(errors!!.size)
				errors!!.forEach {
					it.writeToParcel(this, flags)
				}
            }
			writeString(title)
			writeString(initials)
			writeString(surname)
			writeString(firstName)
			writeString(middleName)
			writeString(userName)
			writeString(addressLine1)
			writeString(addressLine2)
			writeString(addressLine3)
			writeString(addressLine4)
			writeString(postCode)
			writeString(country)
			writeString(countryCode)
			writeString(contactNumber1)
			writeString(contactNumber2)
			writeString(contactNumber3)
			writeString(contactNumber3Extn)
			writeString(emailAddress)
			// A Parcel has no direct boolean write here, so true becomes 1 and false becomes 0.
			writeInt(if (editProfileAllowed) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetCustomerProfileResponseModel> {
        override fun createFromParcel(parcel: Parcel): GetCustomerProfileResponseModel {
			with(parcel) {
				// Kotlin evaluates named arguments in the order they are written at the call site,
				// so these reads consume the parcel in the same sequence as writeToParcel.
				return GetCustomerProfileResponseModel(
					errors = when (readInt()) {
						0 -> null
						else -> {
							val size = readInt()
							// MutableList calls the lambda once per index, in order, and each call
							// reads one error record from the shared parcel position. For example,
							// a stored count of 2 reads two consecutive records.
							MutableList(size) { ServiceResponseErrorModel.CREATOR.createFromParcel(this) }
						}
					},
					title = readString()!!, initials = readString()!!, surname = readString()!!, firstName = readString()!!,
					middleName = readString()!!, userName = readString()!!, addressLine1 = readString()!!,
					addressLine2 = readString()!!, addressLine3 = readString()!!, addressLine4 = readString()!!,
					postCode = readString()!!, country = readString()!!, countryCode = readString()!!,
					contactNumber1 = readString()!!, contactNumber2 = readString()!!, contactNumber3 = readString()!!,
					contactNumber3Extn = readString()!!, emailAddress = readString()!!,
					editProfileAllowed = readInt() != 0
				)
            }
        }

        override fun newArray(size: Int): Array<GetCustomerProfileResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
