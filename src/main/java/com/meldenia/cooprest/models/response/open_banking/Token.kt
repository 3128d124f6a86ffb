package com.meldenia.cooprest.models.response.open_banking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Both fields are required and non-null, unlike the other models here.
 */
@Parcelize
data class Token(val access_token: String, val token_type: String) : Parcelable
