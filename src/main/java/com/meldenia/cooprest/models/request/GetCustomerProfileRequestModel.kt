/*
 * Request body carrying only the client context, under the JSON key clientContext.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class GetCustomerProfileRequestModel(
    @SerializedName("clientContext")
    var clientContext: ClientContext
)
