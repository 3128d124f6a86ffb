/*
 * Wraps either a domestic or a credit-card transaction model and exposes its amounts, a debit flag
 * and a pending flag to callers. Formatted amounts go through the CurrencyFormatter extension
 * toCurrencyFormat(true, false), while the accessibility variants return the raw amount strings.
 * Every accessor checks domesticModel first, so when both models are set the credit-card model is
 * ignored. For Parcelable support, writeToParcel writes a presence flag before each model, and the
 * Parcel constructor reads them back in the same order.
 */
package com.meldenia.cooprest.models.handlers

import android.os.Parcel
import android.os.Parcelable
import app.format.CurrencyFormatter
import app.format.isNegative
import com.meldenia.cooprest.models.response.CreditCardTransactionModel
import com.meldenia.cooprest.models.response.DomesticTransactionModel
import com.meldenia.cooprest.models.response.CREATOR

/**
 * Either model may be null; with neither set, the amount accessors return null and both flags
 * return false.
 */
class AccountTransactionModelHandler (var domesticModel: DomesticTransactionModel? = null, var creditCardModel: CreditCardTransactionModel? = null)
    : CurrencyFormatter, Parcelable {
    // Each model is preceded by a presence flag, matching writeToParcel.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else DomesticTransactionModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt()==0) null else CreditCardTransactionModel.CREATOR.createFromParcel(parcel))

    fun amountIn(): String? {
        if(domesticModel!=null) return domesticModel?.amountIn?.let { it.toCurrencyFormat(true, false) }
        if(creditCardModel!=null) return creditCardModel?.amount?.let { it.toCurrencyFormat(true, false) }
        return null
    }

    fun amountInForAccessibility(): String? {
        if(domesticModel!=null) return domesticModel?.amountIn
        if(creditCardModel!=null) return creditCardModel?.amount
        return null
    }

    fun amountOut(): String? {
        // Only the domestic amount gets a "-" prefix; the credit-card amount is returned as is,
        // because its sign comes from the value itself, as isDebitTransaction reads it.
        if(domesticModel!=null) return "-${domesticModel?.amountOut?.let { it.toCurrencyFormat(true, false) }}"
        if(creditCardModel!=null) return creditCardModel?.amount?.let { it.toCurrencyFormat(true, false) }
        return null
    }

    fun amountOutForAccessibility(): String? {
        if(domesticModel!=null) return "-${domesticModel?.amountOut}"
        if(creditCardModel!=null) return creditCardModel?.amount
        return null
    }

    fun isDebitTransaction():Boolean {
        // A domestic transaction counts as a debit when amountOut has any non-blank text, and a
        // credit-card one only when its amount is negative according to isNegative.
        if(domesticModel!=null) return !domesticModel?.amountOut.isNullOrBlank()
        if(creditCardModel!=null) return creditCardModel?.amount?.isNegative() == true
        return false
    }

    fun isPendingTransaction():Boolean {
        if(domesticModel!=null) {
            // Pending needs both type code "39" and a type name equal to "PENDING", ignoring case;
            // credit-card transactions are never reported as pending.
            return domesticModel?.type?.code == "39" && domesticModel?.type?.name.equals("PENDING", true)
        }
        return false
    }

    /**
     * The order (domestic flag and data, then credit-card flag and data) must match the Parcel
     * constructor exactly, or reading would misalign every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(domesticModel==null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            domesticModel?.writeToParcel(parcel, flags)
        }
        if(creditCardModel==null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            creditCardModel?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that Android's Parcelable machinery finds the
     * static creator it requires.
     */
    companion object CREATOR : Parcelable.Creator<AccountTransactionModelHandler> {
        override fun createFromParcel(parcel: Parcel): AccountTransactionModelHandler {
            return AccountTransactionModelHandler(parcel)
        }

        override fun newArray(size: Int): Array<AccountTransactionModelHandler?> {
            return arrayOfNulls(size)
        }
    }
}
