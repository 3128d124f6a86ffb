/*
 * Holds one account's or credit card's display fields as strings and flags, and turns them into an
 * Android Parcel so an instance can be passed between components. writeToParcel writes all 27
 * properties in declaration order, with the three booleans written as ints;
 * CREATOR.createFromParcel reads them back by position into the primary constructor. The write
 * list, the read list and the constructor must keep the same order and length, because adding or
 * reordering a property in one place alone shifts every later read onto the wrong field.
 */
package com.meldenia.coopcore.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The nullable String properties default to an empty string, so they are null only when a caller
 * or the parcel passes null; the var properties, such as the balances, can be changed after
 * construction.
 */
data class AccountModel(
    val productCategoryCode: String? = "",
    val accountType: String? = "",
    val accountTypeCode: String? = "",
    val canDoBillPayment: String? = "",
    var overdraftLimit: String? = "",
    val accountNumber: String? = "",
    val type: String? = "",
    val accountHolderName: String? = "",
    val sortCode: String? = "",
    var availableBalance: String? = "",
    var forecastUnclearedBalance: String? = "",
    val productCode: String? = "",
    val name: String? = "",
    val status: String? = "",
    val accountOpeningDate: String? = "",
    val reference: String? = "",
    var showBalance: Boolean = true,
    var showReference: Boolean = false,
    var creditCardNumber: String = "",
    var currentBalance: String = "",
    var availableToSpend: String = "",
    var creditLimit: String = "",
    var fullRepaymentAmount: String = "",
    var minimumRepaymentAmount: String = "",
    var isDetailAvailable: Boolean = true,
    var dueDate: String? = null,
    var statementDate: String = ""
) : Parcelable {

    /** A payee as the transfer picker names its fields when it turns one into a "to" account; a payee has no balance to show. */
    constructor(
        accountNumber: String?,
        accountType: String?,
        accountName: String?,
        sortCode: String?,
        accountReference: String?,
    ) : this(accountNumber = accountNumber, accountType = accountType, name = accountName, sortCode = sortCode, reference = accountReference, showBalance = false)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productCategoryCode)
        parcel.writeString(accountType)
        parcel.writeString(accountTypeCode)
        parcel.writeString(canDoBillPayment)
        parcel.writeString(overdraftLimit)
        parcel.writeString(accountNumber)
        parcel.writeString(type)
        parcel.writeString(accountHolderName)
        parcel.writeString(sortCode)
        parcel.writeString(availableBalance)
        parcel.writeString(forecastUnclearedBalance)
        parcel.writeString(productCode)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(accountOpeningDate)
        parcel.writeString(reference)
        // Each boolean goes out as 1 or 0, and createFromParcel reads it back with != 0.
        parcel.writeInt(if (showBalance) 1 else 0)
        parcel.writeInt(if (showReference) 1 else 0)
        // These six Strings are non-nullable, which is what lets createFromParcel apply !! when
        // reading them back.
        parcel.writeString(creditCardNumber)
        parcel.writeString(currentBalance)
        parcel.writeString(availableToSpend)
        parcel.writeString(creditLimit)
        parcel.writeString(fullRepaymentAmount)
        parcel.writeString(minimumRepaymentAmount)
        parcel.writeInt(if (isDetailAvailable) 1 else 0)
        // dueDate is the only nullable property in this later group, so its read has no !!.
        parcel.writeString(dueDate)
        parcel.writeString(statementDate)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<AccountModel> {
        override fun createFromParcel(parcel: Parcel): AccountModel {
            // The arguments are positional, so the nth read fills the nth primary-constructor
            // parameter and must match the nth write above.
            return AccountModel(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * The array starts out all null, with one slot for each of the size elements.
         */
        override fun newArray(size: Int): Array<AccountModel?> {
            return arrayOfNulls(size)
        }
    }
}
