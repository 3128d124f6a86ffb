/*
 * Carries one payee's identifiers, account details, name and raw reference between Android
 * components through a Parcel. writeToParcel writes the six fields in constructor order and
 * CREATOR reads them back in that same order, so both must change together.
 */
package com.meldenia.coopcore.model

import android.os.Parcel
import android.os.Parcelable

data class PayeeModel(
    val digitalBeneficiaryId: Int = 0,
    val benSortcode: String? = "",
    val benAccountNum: String? = "",
    val benAccountType: String? = "",
    val beneficiaryName: String = "",
    private val beneficiaryReference: String? = ""
) : Parcelable {

    // Reference with unsupported characters stripped out
    val reference: String?
        get() {
           // A null reference stays null; the caret is removed by a second plain-text replace
           // after the regex pass.
           return beneficiaryReference?.replace(Regex("[\u20ac><;\u00c0-\u00ff\u0101\u0113\u012b\u014d\u016b\u0100\u0112\u012a\u014c\u016a\u00df\u1e9e\u00e6\u0153\u00c6\u0152\u0142\u0141\u00a5%`\u00b4'<>+|\u03c0\u2206\u00a3\u2022\u221a\u00a2\u00b6\"\\\u2026\\\\]"),"")?.replace("^", "")
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(digitalBeneficiaryId)
        dest.writeString(benSortcode)
        dest.writeString(benAccountNum)
        dest.writeString(benAccountType)
        dest.writeString(beneficiaryName)
        // The raw, unfiltered reference is what gets parcelled, not the stripped getter value.
        dest.writeString(beneficiaryReference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayeeModel> {
        override fun createFromParcel(parcel: Parcel): PayeeModel {
            // The name was written from a non-null String, so the !! expects a value there.
            return PayeeModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PayeeModel?> {
            return arrayOfNulls(size)
        }
    }
}
