/*
 * Gson fills the list from the JSON field "ToAccountList", and the class makes it Parcelable.
 * writeToParcel writes the list size, then each element in order. The Creator reads that count and
 * rebuilds the same number of elements through ToAccountListFilter.CREATOR in the same order, so
 * the read and write sides must stay in step.
 */
package com.meldenia.coopcomponents.move_money_matrix

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class MoveMoneyRuleModelToAccountFilter(@field:SerializedName("ToAccountList") val toAccountList: List<ToAccountListFilter>) : Parcelable {
    class Creator : Parcelable.Creator<MoveMoneyRuleModelToAccountFilter> {
        override fun createFromParcel(parcel: Parcel): MoveMoneyRuleModelToAccountFilter {
            val toAccountListSize = parcel.readInt()
            val toAccountList = ArrayList<ToAccountListFilter>(toAccountListSize)
            for (i in 0 until toAccountListSize) {
                // Each element reads its own fields from the shared parcel position, so its reads
                // must mirror its writes.
                val toAccountListFilter = ToAccountListFilter.CREATOR.createFromParcel(parcel)
                toAccountList.add(toAccountListFilter)
            }
            return MoveMoneyRuleModelToAccountFilter(toAccountList)
        }

        override fun newArray(size: Int): Array<MoveMoneyRuleModelToAccountFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoveMoneyRuleModelToAccountFilter> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first. For example, two filters write 2 followed by both elements.
        dest.writeInt(toAccountList.size)
        toAccountList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

}
