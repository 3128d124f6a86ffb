package com.meldenia.cooprest.models.request.open_banking

import fp.c_2

/**
 * The model class to pass parameter in request
 *
 * @property grantScope to store grantScope
 * @property session to store Session data
 */
data class IxviZoReqModel(
    @c_2("grant_scope")
    val grantScope: List<String>? = null,
    val session: Session? = null,
    var stepUpJourney: Boolean? = null
)
