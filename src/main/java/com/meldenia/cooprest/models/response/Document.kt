/*
 * An optional document name and URL, parcelled by code that Parcelize generates.
 */
package com.meldenia.cooprest.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Document(
    val name: String? = null,
    val url: String? = null
) : Parcelable
