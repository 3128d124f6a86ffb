/*
 * Request body pairing the client context with the SID string sent alongside it.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class GetPostCodeAddressRequestModel(
    @SerializedName("clientContext")
    var clientContext: ClientContext,
    var SID: String
)
