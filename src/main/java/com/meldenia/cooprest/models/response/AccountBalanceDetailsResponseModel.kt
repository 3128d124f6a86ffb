/*
 * Parcels an account balance response that holds optional error models, optional ProductTorreVio
 * items and an interest string, so it can pass between Android components. writeToParcel flattens
 * each list behind a presence flag and a count. CREATOR.createFromParcel rebuilds each list by
 * handing every item to that item type's own createFromParcel, in the same sequence.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class AccountBalanceDetailsResponseModel(
    var errors: List<ServiceResponseErrorModel>? = null,
    val productTorreVio: List<ProductTorreVio>? = null,
    val accountInterest: String? = null
) : JwtBaseResponseModel(), Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Layout, in order: a 0/1 presence flag for errors, then size and items when 1; the same for
     * productTorreVio; then accountInterest. createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For two errors the stream begins 1, 2, followed by each error's own fields back to
            // back.
            dest.writeInt(errors!!.size)
            errors!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (productTorreVio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productTorreVio!!.size)
            productTorreVio?.forEach { it.writeToParcel(dest, flags) }
        }
        // A null string is written as is, so readString can return null on the other side.
        dest.writeString(accountInterest)
    }

    companion object CREATOR : Parcelable.Creator<AccountBalanceDetailsResponseModel> {
        override fun createFromParcel(parcel: Parcel): AccountBalanceDetailsResponseModel {
            val error: ArrayList<ServiceResponseErrorModel>?

            if (parcel.readInt() == 0) {
                error = null
            } else {
                val size = parcel.readInt()
                error = ArrayList(size)
                for (index in 0 until size) {
                    error.add(ServiceResponseErrorModel.createFromParcel(parcel))
                }
            }

            val productTorreVio: ArrayList<ProductTorreVio>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                productTorreVio = ArrayList(size)
                for (index in 0 until size) {
                    productTorreVio.add(ProductTorreVio.createFromParcel(parcel))
                }
            } else {
                productTorreVio = null
            }
            // accountInterest must be read last, after both lists have consumed their bytes.
            return AccountBalanceDetailsResponseModel(
                error,
                productTorreVio,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccountBalanceDetailsResponseModel?> {
            return Array(size, { null })
        }
    }
}
