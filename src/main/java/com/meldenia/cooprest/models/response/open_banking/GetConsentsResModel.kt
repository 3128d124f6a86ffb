/*
 * Carries an open-banking consent response and passes it between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and each nullable list, nested
 * model and the status enum gets a 0/1 presence flag first; lists also get an element count. The
 * CREATOR companion reads the fields back in exactly that order, so adding, removing or reordering
 * a field means changing both methods together. The two renamed getters give Java callers
 * consentID and expirationDateTime.
 */
package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.response.AccountIdentifier

/**
 * Model class holding account consent details.
 */
data class GetConsentsResModel(
    val errors: List<Any>? = null,
    val agentName: String? = null,
    val consentID: String? = null,
    val consentType: String? = null,
    val creationDateTime: String? = null,
    val expirationDateTime: String? = null,
    val identifier: List<AccountIdentifier>? = emptyList<AccountIdentifier>(),
    val beneficiary: Beneficiary? = null,
    val status: ObieConsentStatus? = null,
    val statusUpdateDateTime: String? = null,
    val tradingName: String? = null,
    val payAmount: PayAmountModel? = null,
    val paymentDate: String? = null,
    val readRefundAccount: String? = null,
    val frequency: String? = null,
    val numberOfPayments: String? = null,
    val firstPaymentAmount: PayAmountModel? = null,
    val firstPaymentDateTime: String? = null,
    val finalPaymentDateTime: String? = null,
): Parcelable {

    // The Java-style forms the choose-accounts screen calls.
    @JvmName("consentIdOf") fun getConsentID() = consentID
    @JvmName("expirationDateTimeOf") fun getExpirationDateTime() = expirationDateTime

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is a flag, then a count, then each element with its class name. Every element
        // must implement Parcelable, or the cast below throws a ClassCastException.
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (errorObject in errors) {
                parcel.writeParcelable(errorObject as Parcelable, flags)
            }
        }
        parcel.writeString(agentName)
        parcel.writeString(consentID)
        parcel.writeString(consentType)
        parcel.writeString(creationDateTime)
        parcel.writeString(expirationDateTime)
        // identifier defaults to an empty list, so an untouched model writes 1 then 0, and only an
        // explicit null writes a single 0. For two identifiers the sequence is 1, 2, then each
        // identifier's fields inline with no class name, which is why the reader calls
        // AccountIdentifier.CREATOR directly.
        if (identifier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(identifier.size)
            for (accountIdentifier in identifier) {
                accountIdentifier.writeToParcel(parcel, flags)
            }
        }
        if(beneficiary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beneficiary.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The status is stored by constant name. On read, ObieConsentStatus.valueOf throws if
            // that name is missing from the enum.
            parcel.writeString(status.name)
        }
        parcel.writeString(statusUpdateDateTime)
        parcel.writeString(tradingName)
        if (payAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payAmount.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentDate)
        parcel.writeString(readRefundAccount)
        parcel.writeString(frequency)
        parcel.writeString(numberOfPayments)
        if (firstPaymentAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firstPaymentAmount.writeToParcel(parcel, flags)
        }
        parcel.writeString(firstPaymentDateTime)
        parcel.writeString(finalPaymentDateTime)
    }

    companion object CREATOR : Parcelable.Creator<GetConsentsResModel> {
        // Reads the fields in the order and format written by writeToParcel
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GetConsentsResModel {
            // readParcelable can yield null entries, so the list is built as ArrayList<Any?> and
            // cast to List<Any> when the model is constructed.
            val errors: ArrayList<Any?>?
            if (parcel.readInt() == 0) {
                errors = null
            } else {
                val errorCount = parcel.readInt()
                errors = ArrayList(errorCount)
                for (index in 0 until errorCount) {
                    // This class's class loader must be able to see the concrete error classes, or
                    // unparcelling them fails.
                    errors.add(parcel.readParcelable<Parcelable>(GetConsentsResModel::class.java.classLoader))
                }
            }
            val agentName = parcel.readString()
            val consentID = parcel.readString()
            val consentType = parcel.readString()
            val creationDateTime = parcel.readString()
            val expirationDateTime = parcel.readString()
            val identifier: ArrayList<AccountIdentifier>?
            if (parcel.readInt() == 0) {
                identifier = null
            } else {
                val identifierCount = parcel.readInt()
                identifier = ArrayList(identifierCount)
                for (index in 0 until identifierCount) {
                    identifier.add(AccountIdentifier.CREATOR.createFromParcel(parcel))
                }
            }
            // The presence flag is consumed before the nested read, mirroring the 0/1 written for
            // beneficiary; skipping it would shift every later field.
            val beneficiary = if (parcel.readInt() == 0) null else Beneficiary.CREATOR.createFromParcel(parcel)
            val status = if (parcel.readInt() == 0) null else ObieConsentStatus.valueOf(parcel.readString()!!)
            val statusUpdateDateTime = parcel.readString()
            val tradingName = parcel.readString()
            val payAmount = if (parcel.readInt() == 0) null else PayAmountModel.CREATOR.createFromParcel(parcel)
            val paymentDate = parcel.readString()
            val readRefundAccount = parcel.readString()
            val frequency = parcel.readString()
            val numberOfPayments = parcel.readString()
            // The test is inverted compared with the lines above, but it has the same meaning: a
            // nonzero flag means an amount follows.
            val firstPaymentAmount = if (parcel.readInt() != 0) PayAmountModel.CREATOR.createFromParcel(parcel) else null
            val firstPaymentDateTime = parcel.readString()
            val finalPaymentDateTime = parcel.readString()
            // The arguments are positional and must match the constructor's parameter order,
            // because several neighbouring fields are all String? and would swap silently.
            return GetConsentsResModel(
                errors as List<Any>?,
                agentName,
                consentID,
                consentType,
                creationDateTime,
                expirationDateTime,
                identifier,
                beneficiary,
                status,
                statusUpdateDateTime,
                tradingName,
                payAmount,
                paymentDate,
                readRefundAccount,
                frequency,
                numberOfPayments,
                firstPaymentAmount,
                firstPaymentDateTime,
                finalPaymentDateTime)
        }

        /**
         * Called when a typed array of this model is unparcelled; the slots start as null until
         * they are filled.
         */
        override fun newArray(size: Int): Array<GetConsentsResModel?> {
            return arrayOfNulls(size)
        }
    }
}
