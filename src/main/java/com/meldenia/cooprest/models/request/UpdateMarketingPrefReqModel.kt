/*
 * Pairs a client context with the marketing preferences to send for an update.
 */
package com.meldenia.cooprest.models.request

import com.meldenia.cooprest.models.response.MarketingPreferences

data class UpdateMarketingPrefReqModel(var clientContext: ClientContext,
                                       var mktPreferences: MarketingPreferences)
