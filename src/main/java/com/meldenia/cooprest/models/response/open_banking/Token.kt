package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields are required and non-null, unlike the other models here.
 */
@Parcelize
data class Token(val access_token: String, val token_type: String) : Parcelable {
    companion object {}
}

/** The creator that Parcelize generates, for the models that read a token in place from a parcel. */
@Suppress("UNCHECKED_CAST")
val Token.Companion.CREATOR: Parcelable.Creator<Token>
    get() = Token::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Token>
