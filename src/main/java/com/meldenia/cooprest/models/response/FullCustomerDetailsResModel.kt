/*
 * Carries a customer's personal details, addresses and any service errors from a response, and
 * lets the object be passed through an Android Parcel. writeToParcel flattens the fields in
 * declaration order, and the private constructor reads them back in that same order. Each nullable
 * list or address is preceded by an int flag: 0 means null, and 1 means data follows. The
 * companion CREATOR hands the private constructor to the Parcelable machinery.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Only title, surname, forename, errors and hasErrors are var, so they can be reassigned after
 * construction; the other fields stay as built.
 */
data class FullCustomerDetailsResModel(
    var title:String? = null,
    val initials:String? = null,
    var surname:String? = null,
    val dateOfBirth:String? = null,
    var forename:String? = null,
    val niNumber:String? = null,
    val middleName:String? = null,
    val name:String? = null,
    val emailAddress:String? = null,
    val homePhone:String? = null,
    val mobilePhone:String? = null,
    val workPhone:String? = null,
    val workPhoneExtn:String? = null,
    val presentAddressCoop:List<Address>? = null,
    val previousAddressCoop:List<Address>? = null,
    val presentAddress:Address? = null,
    val previousAddress:Address? = null,

    var errors: List<ServiceResponseErrorModel>? = null,
    var hasErrors:Boolean = false
    ) : JwtBaseResponseModel (), Parcelable {
        /**
         * Reads must match writeToParcel exactly in order and type, because one missed or extra
         * read shifts every later field and corrupts the result.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                val arrayList = ArrayList<Address>()
                // The count is read once as the loop bound; for example flag 1, count 2 and then
                // two addresses produce a two-element list.
                for (index in 0 until parcel.readInt()) {
                    // Each Address consumes its own fields from the shared parcel position, so
                    // elements are read one after another with no separators.
                    arrayList.add(Address.createFromParcel(parcel))
                }
                arrayList
            },
            if (parcel.readInt() == 0) {
                // A flag of 0 restores null, which stays distinct from an empty list (flag 1,
                // count 0).
                null
            } else {
                val arrayList = ArrayList<Address>()
                for (index in 0 until parcel.readInt()) {
                    arrayList.add(Address.createFromParcel(parcel))
                }
                arrayList
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // Single addresses carry only the presence flag and no count.
                Address.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                Address.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                val arrayList = ArrayList<ServiceResponseErrorModel>()
                for (index in 0 until parcel.readInt()) {
                    arrayList.add(ServiceResponseErrorModel.createFromParcel(parcel))
                }
                arrayList
            },
            parcel.readInt() != 0
        )

        override fun describeContents(): Int {
            // Returning 0 declares that the parcel holds no file descriptors.
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(initials)
            parcel.writeString(surname)
            parcel.writeString(dateOfBirth)
            parcel.writeString(forename)
            parcel.writeString(niNumber)
            parcel.writeString(middleName)
            parcel.writeString(name)
            parcel.writeString(emailAddress)
            parcel.writeString(homePhone)
            parcel.writeString(mobilePhone)
            parcel.writeString(workPhone)
            parcel.writeString(workPhoneExtn)
            // The flag lets the reader tell a null list from an empty one before any count is
            // read.
            if (presentAddressCoop == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(presentAddressCoop.size)
                presentAddressCoop.forEach { it.writeToParcel(parcel, flags) }
            }
            if (previousAddressCoop == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(previousAddressCoop.size)
                previousAddressCoop.forEach { it.writeToParcel(parcel, flags) }
            }
            if (presentAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                presentAddress.writeToParcel(parcel, flags)
            }
            if (previousAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                previousAddress.writeToParcel(parcel, flags)
            }
            if (errors == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // errors is a var, so Kotlin cannot smart-cast it after the null check; the safe
                // calls and the 0 fallback satisfy the compiler.
                parcel.writeInt(errors?.size ?: 0)
                errors?.forEach { it.writeToParcel(parcel, flags) }
            }
            // The Boolean is stored as 1 or 0 and rebuilt by the constructor's `!= 0` test.
            parcel.writeInt(if (hasErrors) 1 else 0)
        }

        /**
         * Builds instances from a parcel through the private constructor, which is otherwise
         * unreachable from outside the class.
         */
        class Creator : Parcelable.Creator<FullCustomerDetailsResModel> {
            override fun createFromParcel(parcel: Parcel): FullCustomerDetailsResModel {
                return FullCustomerDetailsResModel(parcel)
            }

            override fun newArray(size: Int): Array<FullCustomerDetailsResModel?> {
                // Returns an array of nulls for the framework to fill when it unparcels arrays.
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FullCustomerDetailsResModel> = Creator()
        }
    }
