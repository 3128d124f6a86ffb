package com.meldenia.cooprest.models.request.open_banking

import com.google.gson.annotations.SerializedName

/**
 * The model class to pass parameter in request
 *
 * @property grantScope to store grantScope
 * @property session to store Session data
 */
data class IxviZoReqModel(
    @SerializedName("grant_scope")
    val grantScope: List<String>? = null,
    val session: Session? = null,
    var stepUpJourney: Boolean? = null
)
