/*
 * Carries the data for one payment between Android components and implements Parcelable by hand.
 * writeToParcel flattens the fields into a Parcel in a fixed order, and the CREATOR companion
 * rebuilds an instance by reading that same order back, so the two methods must change together.
 * Each nullable nested object and each nullable primitive is preceded by an int marker: 0 for
 * null, 1 for present.
 */
package com.meldenia.coopcore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.meldenia.coopcore.authutil.DecodedPayeeData

data class PaymentDataModel(
    val fromAccount: AccountModel? = null,
    val toAccount: AccountModel? = null,
    val toPayeeAccount: PayeeModel? = null,
    val amount: String? = "",
    val reference: String? = "",
    var showReference: Boolean = false,
    var canDoBills: Boolean = false,
    var isRestrictedSortCode: Boolean = false,
    var decodedPayeeData: DecodedPayeeData? = null,
    val inFld: String? = "",
    val aFlg: String? = "",
    val tfld: String? = "",
    val aflg: Boolean = false,
    var is2FARequired: Boolean? = false,
    var benRef: String = "",
    var digitalBeneficiaryId: Int? = 0,
    var effectDate: String? = null
) : Parcelable {
    /**
     * Each Boolean is written as the int 1 or 0 because createFromParcel reads it back with
     * readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The marker tells createFromParcel whether to call the nested creator at all. A null
            // fromAccount, for example, writes only 0, and the reader then moves straight on to
            // the next field.
            if (fromAccount == null) writeInt(0) else {
                writeInt(1)
                fromAccount.writeToParcel(
                    parcel,
                    flags
                )
            }
            if (toAccount == null) writeInt(0) else {
                writeInt(1)
                toAccount.writeToParcel(
                    parcel,
                    flags
                )
            }
            if (toPayeeAccount == null) writeInt(0) else {
                writeInt(1)
                toPayeeAccount.writeToParcel(
                    parcel,
                    flags
                )
            }
            writeString(amount)
            writeString(reference)
            writeInt(if (showReference) 1 else 0)
            writeInt(if (canDoBills) 1 else 0)
            writeInt(if (isRestrictedSortCode) 1 else 0)
            if (decodedPayeeData == null) writeInt(0) else {
                writeInt(1)
                decodedPayeeData?.writeToParcel(parcel, flags)
            }
            writeString(inFld)
            writeString(aFlg)
            writeString(tfld)
            writeInt(if (aflg) 1 else 0)
            // A nullable Boolean takes two ints, a marker and then the value, so null, false and
            // true round-trip as 0, then 1 0, then 1 1.
            if (is2FARequired == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (is2FARequired == true) 1 else 0)
            }
            writeString(benRef)
            // The same marker scheme keeps a null id distinct from an id of 0.
            if (digitalBeneficiaryId == null) writeInt(0) else {
                writeInt(1)
                writeInt(digitalBeneficiaryId ?: 0)
            }
            writeString(effectDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDataModel> {
        /**
         * Arguments are passed by position in constructor order, and each read consumes the next
         * value, so moving a field here or in writeToParcel shifts every later read. benRef is
         * read with !! because writeToParcel writes it unconditionally and it is never null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDataModel {
            return with(parcel) {
                PaymentDataModel(
                    if (readInt() == 0) null else AccountModel.createFromParcel(parcel),
                    if (readInt() == 0) null else AccountModel.createFromParcel(parcel),
                    if (readInt() == 0) null else PayeeModel.createFromParcel(parcel),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    if (readInt() == 0) null else parcelableCreator<DecodedPayeeData>().createFromParcel(
                        parcel
                    ),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    readString()!!,
                    if (readInt() == 0) null else readInt(),
                    readString()
                )
            }
        }

        /**
         * Parcel calls this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PaymentDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
