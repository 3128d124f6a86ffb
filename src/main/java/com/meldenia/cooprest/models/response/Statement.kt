/*
 * Describes one statement page with its account, production date, page number and type, and moves
 * it through a Parcel. The parcel constructor and writeToParcel must agree on field order, and
 * each nullable object field is preceded by an int flag. Equality and hashing look only at
 * pageNumber.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable

data class Statement(
        var accountId: AccountID? = null,
        var producedOn: String? = null,
        var pageNumber: Int = 0,
        val statementType: StatementType? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf {
                it != 0
            }?.run {
                AccountID.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt().takeIf { it != 0 }?.run { StatementType.valueOf(parcel.readString()!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            accountId?.also { writeInt(1); it.writeToParcel(parcel, flags) } ?: writeInt(0)
            writeString(producedOn)
            writeInt(pageNumber)
            statementType?.also { writeInt(1); writeString(it.name) } ?: writeInt(0)

        }
    }


    override fun describeContents(): Int = 0

    /**
     * Two statements with page number 3 are equal even when their accounts or dates differ, and
     * hashCode returns 3 for both, so a set or map keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Statement -> {
                this.pageNumber == other.pageNumber
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int = pageNumber

    companion object CREATOR : Parcelable.Creator<Statement> {
        override fun createFromParcel(parcel: Parcel): Statement {
            return Statement(parcel)
        }

        override fun newArray(size: Int): Array<Statement?> {
            return arrayOfNulls(size)
        }
    }
}
