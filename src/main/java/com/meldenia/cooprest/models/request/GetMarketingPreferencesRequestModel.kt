/*
 * Carries just the client context, which Gson writes under the key clientContext.
 */
package com.meldenia.cooprest.models.request

import com.google.gson.annotations.SerializedName

data class GetMarketingPreferencesRequestModel(
    @SerializedName("clientContext")
    var clientContext: ClientContext
)
