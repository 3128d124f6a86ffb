/*
 * Holds one account from a response and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in that same order as positional constructor arguments, so the two methods must change
 * together. The nested identifier and product write themselves and are read by their own CREATORs.
 * The optional accountID and the nullable Booleans are each preceded by a 0/1 presence int. Two
 * JvmName accessors give Java callers the type and status under their own names.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * _accountType is the only var field and must be non-null, because the reader applies !! to its
 * string and would throw on a null.
 */
data class Account constructor(
    var _accountType: String,
    val identifier: AccountIdentifier,
    val product: ProductDetails,
    val accountStatus: String? = null,
    val isDetailAvailable: Boolean,
    val revenueType: String? = null,
    val hasCard: Boolean = false,
    val accountOpeningDate: String? = null,
    val forecastUnclearedBalance: BigDecimal? = null,
    val preNotificationMsg1: String? = null,
    val preNotificationMsg2: String? = null,
    val preNotificationMsg3: String? = null,
    val ibanNumber: String? = null,
    val bicNumber: String? = null,
    val availableBalance: String? = null,
    val lastStatementDate: String? = null,
    val overdraftExceeded: Boolean = false,
    val overdraftLimit: String? = null,
    val accountID: AccountID? = null,
    val availableToSpend: String? = null,
    val currentBalance: String? = null,
    val creditLimit: String? = null,
    val fullRepaymentAmount: String? = null,
    val minimumRepaymentAmount: String? = null,
    val dueDate: String? = null,
    val statementDate: String? = null,
    val informationMessage: String? = null,
    val originalLoanAmount: String? = null,
    val originalMortgageAmount: String? = null,
    val outstandingBalance: String? = null,
    val downgradeToCurrentPlus: Boolean? = false,
    val preferenceCode: String? = "",
    val optedForReward: Boolean? = false,
    val jointAccount: Boolean? =  false,
    val eligibleforReward: Boolean? =  false,
    val upgradeEligible: Boolean? = false,
    val downgradeEligible: Boolean? = false
) : Parcelable {

    // Each write here has a matching read at the same position in createFromParcel; adding,
    // removing or reordering a field on one side only shifts every later read onto the wrong data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_accountType)
        identifier.writeToParcel(parcel, flags)
        product.writeToParcel(parcel, flags)
        parcel.writeString(accountStatus)
        // Non-null Booleans are written as a single int, 1 or 0, and read back with != 0, so any
        // non-zero value counts as true.
        parcel.writeInt(if (isDetailAvailable) 1 else 0)
        parcel.writeString(revenueType)
        parcel.writeInt(if (hasCard) 1 else 0)
        parcel.writeString(accountOpeningDate)
        // The BigDecimal goes through Java serialization and comes back via a cast to BigDecimal?,
        // which keeps a null value.
        parcel.writeSerializable(forecastUnclearedBalance)
        parcel.writeString(preNotificationMsg1)
        parcel.writeString(preNotificationMsg2)
        parcel.writeString(preNotificationMsg3)
        parcel.writeString(ibanNumber)
        parcel.writeString(bicNumber)
        parcel.writeString(availableBalance)
        parcel.writeString(lastStatementDate)
        parcel.writeInt(if (overdraftExceeded) 1 else 0)
        parcel.writeString(overdraftLimit)
        // A 0 alone marks a missing accountID; a 1 is followed by that object's own fields, so the
        // reader only calls AccountID.CREATOR when it sees a non-zero flag.
        if(accountID == null) {
        parcel.writeInt(0) }
        else{ parcel.writeInt(1)
            accountID?.writeToParcel(parcel, flags)}
        parcel.writeString(availableToSpend)
        parcel.writeString(currentBalance)
        parcel.writeString(creditLimit)
        parcel.writeString(fullRepaymentAmount)
        parcel.writeString(minimumRepaymentAmount)
        parcel.writeString(dueDate)
        parcel.writeString(statementDate)
        parcel.writeString(informationMessage)
        parcel.writeString(originalLoanAmount)
        parcel.writeString(originalMortgageAmount)
        parcel.writeString(outstandingBalance)
        // Nullable Booleans take one or two ints, keeping three states: null writes [0], false
        // writes [1, 0] and true writes [1, 1]; the reader reads the second int only when the
        // first is non-zero.
        if(downgradeToCurrentPlus == null) parcel.writeInt(0) else{
            parcel.writeInt(
            1
        )
            parcel.writeInt(
        if (downgradeToCurrentPlus) 1 else 0)
        }
        // preferenceCode sits between the two groups of flag pairs, and the reader expects it at
        // exactly this point.
        parcel.writeString(preferenceCode)

        if(optedForReward == null) parcel.writeInt(0) else{
            parcel.writeInt(
                1
            )
            parcel.writeInt(
                if (optedForReward) 1 else 0)
        }
        if(jointAccount == null) parcel.writeInt(0) else{
            parcel.writeInt(
                1
            )
            parcel.writeInt(
                if (jointAccount) 1 else 0)
        }
        if(eligibleforReward == null) parcel.writeInt(0) else{
            parcel.writeInt(
                1
            )
            parcel.writeInt(
                if (eligibleforReward) 1 else 0)
        }
        if(upgradeEligible == null) parcel.writeInt(0) else{
            parcel.writeInt(
                1
            )
            parcel.writeInt(
                if (upgradeEligible) 1 else 0)
        }
        if(downgradeEligible == null) parcel.writeInt(0) else{
            parcel.writeInt(
                1
            )
            parcel.writeInt(
                if (downgradeEligible) 1 else 0)
        }
    }

    // Kotlin already generates get_accountType and getAccountStatus as getters for these
    // properties. JvmName gives these functions the JVM names accountTypeOf and accountStatusOf,
    // so the signatures do not clash.
    @JvmName("accountTypeOf")
    fun get_accountType(): String = _accountType

    @JvmName("accountStatusOf")
    fun getAccountStatus(): String? = accountStatus

    // Returns 0, declaring that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcel looks
         * for the creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = Creator()
    }

    class Creator : Parcelable.Creator<Account> {
        /**
         * The arguments are positional and match the constructor order, so every read must line up
         * with both the constructor parameter and the write at the same position.
         */
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(
                parcel.readString()!!,
                AccountIdentifier.CREATOR.createFromParcel(parcel),
                ProductDetails.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else AccountID.CREATOR.createFromParcel(parcel),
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
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size, for Parcel to fill when it reads
         * Account arrays.
         */
        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
