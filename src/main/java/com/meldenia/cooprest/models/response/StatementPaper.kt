/*
 * Counts how many statements of one type share a date; the count starts at 1 and is raised by
 * incrementCount or replaced by setCount. The parcel holds the enum name, the date and the count
 * in that order, and reading asserts that both strings are non-null.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class StatementPaper(
    val statementType: StatementType,
    val statementDate: String,
    var statementCount: Int = 1

) : Parcelable {
    constructor(parcel: Parcel) : this(
        StatementType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statementType.name)
        parcel.writeString(statementDate)
        parcel.writeInt(statementCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun incrementCount() {
        statementCount++
    }

    fun setCount(statementCount: Int) {
        this.statementCount = statementCount
    }

    companion object CREATOR : Parcelable.Creator<StatementPaper> {
        override fun createFromParcel(parcel: Parcel): StatementPaper {
            return StatementPaper(parcel)
        }

        override fun newArray(size: Int): Array<StatementPaper?> {
            return arrayOfNulls(size)
        }
    }
}
