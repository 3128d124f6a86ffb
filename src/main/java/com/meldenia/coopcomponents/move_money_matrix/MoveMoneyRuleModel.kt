/*
 * Carries the from-account and to-account rule lists parsed by Gson and makes them Parcelable.
 * writeToParcel writes each list as a count followed by its elements, and CREATOR reads the count
 * and then that many elements, so the two methods must stay in step.
 */
package com.meldenia.coopcomponents.move_money_matrix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MoveMoneyRuleModel(

    @SerializedName("FromAccountList")
    val fromAccountList: List<FromAccountList>,

    @SerializedName("ToAccountList")
    val toAccountList: List<ToAccountList>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count tells the reader where the from-list ends. For example, sizes 2 and 1 give
            // int 2, two records, int 1, one record.
            writeInt(fromAccountList.size)
            fromAccountList.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(toAccountList.size)
            toAccountList.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoveMoneyRuleModel> {
        override fun createFromParcel(parcel: Parcel): MoveMoneyRuleModel {
            return MoveMoneyRuleModel(
                parcel.readInt().let { size ->
                    ArrayList<FromAccountList>(size).apply {
                        repeat(size) {
                            // Each call moves the parcel past one record's six filters, leaving it
                            // positioned at the next record or at the to-list count.
                            add(FromAccountList.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<ToAccountList>(size).apply {
                        repeat(size) {
                            add(ToAccountList.CREATOR.createFromParcel(parcel))
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<MoveMoneyRuleModel?> {
            return arrayOfNulls(size)
        }
    }
}
