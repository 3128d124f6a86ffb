/*
 * Wraps a single client context as a request body, serialized by Gson under the key clientContext.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class GetCustomerFullDetailsRequestModel(
    @SerializedName("clientContext")
    var clientContext: ClientContext
)
