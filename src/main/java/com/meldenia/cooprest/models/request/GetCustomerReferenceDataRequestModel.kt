/*
 * Wraps one client context as a request body with the Gson key clientContext.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class GetCustomerReferenceDataRequestModel(
    @SerializedName("clientContext")
    var clientContext: ClientContext
)
