/*
 * Carries a page of statements, flags for further pages in each direction and a JwtToken, and
 * copies them through a Parcel. The layout is the list size, each Statement, the two flags as 1 or
 * 0, then the token, and the parcel constructor reads them in the same order.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcel
import android.os.Parcelable
import api.ApiResponse

class StatementsListResModel(
        val statements: List<Statement> = emptyList(),
        val hasNext: Boolean = false,
        val hasPrevious: Boolean = false,
        var token: JwtToken = JwtToken()
) : ApiResponse(), Parcelable {

    constructor(parcel: Parcel) : this(
            arrayListOf<Statement>().apply {
                // The size comes first so the loop knows how many Statement records to read; two
                // statements with hasNext true and hasPrevious false are written as 2, both
                // records, 1, 0 and then the token.
                parcel.readInt().let { listSize ->
                    (0 until listSize).forEach {
                        add(Statement.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            JwtToken.createFromParcel(parcel)
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statements.size)
        statements.forEach{
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(if (hasNext) 1 else 0 )
        parcel.writeInt(if (hasPrevious) 1 else 0 )
        token.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }




    companion object CREATOR : Parcelable.Creator<StatementsListResModel> {
        override fun createFromParcel(parcel: Parcel): StatementsListResModel {
            return StatementsListResModel(parcel)
        }

        override fun newArray(size: Int): Array<StatementsListResModel?> {
            return arrayOfNulls(size)
        }
    }
}
