/*
 * Request body pairing the client context with the postcode string to look up.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class GetListPostCodeLookUpRequestModel(
    @SerializedName("clientContext")
    var clientContext: ClientContext,
    var postCode: String
)
