/*
 * Carries one customer account's balances, overdraft state, statement preferences and optional
 * account id through Android parcels. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel reads them back positionally in that same order, so the two must change
 * together. Nested identifiers are written inline by their own parcel code.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class CustomerAccountWithStatePrefs(
    var _accountType: String,
    val identifier: AccountIdentifier,
    val hasCard: String? = null,
    val paperlessStatementsEnabled: String? = null,
    val paperlessStatementsToggleAvailable: String? = null,
    val productCode: String? = null,
    val forecastClearedBalanceWithAuthorisation: String? = null,
    val preNotificationMsg1: String? = null,
    val preNotificationMsg2: String? = null,
    val preNotificationMsg3: String? = null,
    val ibanNumber: String? = null,
    val bicNumber: String? = null,
    val availableBalance: String? = null,
    val overdraftExceeded: Boolean = false,
    val overdraftLimit: String? = null,
    val accountID: AccountID? = null,
) : Parcelable {

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor needing special marshalling.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_accountType)
        // The identifier is written inline with no presence flag, so the reader calls
        // AccountIdentifier.CREATOR straight after the account type and never yields null here.
        identifier.writeToParcel(dest, flags)
        dest.writeString(hasCard)
        dest.writeString(paperlessStatementsEnabled)
        dest.writeString(paperlessStatementsToggleAvailable)
        dest.writeString(productCode)
        dest.writeString(forecastClearedBalanceWithAuthorisation)
        dest.writeString(preNotificationMsg1)
        dest.writeString(preNotificationMsg2)
        dest.writeString(preNotificationMsg3)
        dest.writeString(ibanNumber)
        dest.writeString(bicNumber)
        dest.writeString(availableBalance)
        // The boolean travels as an int; the reader maps any non-zero value to true, so 1 restores
        // true and 0 restores false.
        dest.writeInt(if (overdraftExceeded) 1 else 0)
        dest.writeString(overdraftLimit)
        // A presence flag precedes the optional account id
        if (accountID != null) {
            dest.writeInt(1)
            accountID.writeToParcel(dest, flags)
        } else {
            // With a 0 flag nothing follows, and the reader returns null without invoking
            // AccountID.CREATOR.
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomerAccountWithStatePrefs> {
        override fun createFromParcel(parcel: Parcel): CustomerAccountWithStatePrefs {
            // Arguments are positional and must mirror the write order; the account type is
            // force-unwrapped because it was written from a non-null property.
            return CustomerAccountWithStatePrefs(
                parcel.readString()!!,
                AccountIdentifier.CREATOR.createFromParcel(parcel),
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
                parcel.readString(),
                accountID = if (parcel.readInt() != 0) AccountID.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<CustomerAccountWithStatePrefs?> {
            return arrayOfNulls(size)
        }
    }
}
