/*
 * Gson maps the JSON "description" array to a nullable string list.
 */
package com.meldenia.coopcore.model

import com.google.gson.annotations.SerializedName

data class Bullets(
    @SerializedName("description") var description: List<String>? = null
)
