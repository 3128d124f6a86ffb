/*
 * Result of revoking consents; its errors are untyped, so Parcelize writes them as raw values.
 */
package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class RevokeConsentsResModel(
    val errors: List<@RawValue Any>? = null,
    val token: Token? = null
) : Parcelable
