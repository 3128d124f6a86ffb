/*
 * Carries the result of a customer update: an optional error list, the echoed profile request and
 * service identifier data, and parcels them by hand. The nullable list and the request are each
 * preceded by an int flag, 0 for null and 1 for present. createFromParcel reads the flags, sizes
 * and nested objects in exactly the order writeToParcel writes them.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UpdateCustomerResModel(
    var errors: List<ErrorModel>? = null,
    var updateCustomerProfileRequest: UpdateCustomerProfileRequest? = null,
    var serviceIdentifierResponseData: ServiceIdentifierResponseModel? = null

): JwtBaseResponseModel(),  Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes first so the reader knows how many ErrorModels to rebuild. For
            // example, two errors are written as 1, 2, then both payloads.
            dest.writeInt(errors!!.size)
            for (x in 0 until errors!!.size) {
                errors!![x].writeToParcel(dest, flags)
            }
        }
        if (updateCustomerProfileRequest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            updateCustomerProfileRequest!!.writeToParcel(dest, flags)
        }
        // writeValue tags the value with its type, so readValue can rebuild it or return null
        // without a separate flag.
        dest.writeValue(serviceIdentifierResponseData)
    }
    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCustomerResModel> {
        override fun createFromParcel(parcel: Parcel): UpdateCustomerResModel {
            val errors: ArrayList<ErrorModel>?
            if (parcel.readInt() == 0) {
                errors = null
            } else {
                val size = parcel.readInt()
                errors = ArrayList(size)
                for (x in 0 until size) {
                    errors.add(parcelableCreator<ErrorModel>().createFromParcel(parcel))
                }
            }
            val request = if (parcel.readInt() != 0) {
                UpdateCustomerProfileRequest.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // The class loader lets readValue resolve the parcelled type. The nullable cast yields
            // null when null was written.
            val serviceIdentifierResponseData =
                parcel.readValue(UpdateCustomerResModel::class.java.classLoader) as ServiceIdentifierResponseModel?
            return UpdateCustomerResModel(errors, request, serviceIdentifierResponseData)
        }

        override fun newArray(size: Int): Array<UpdateCustomerResModel?> {
            return arrayOfNulls(size)
        }
    }
}
