/*
 * Holds an optional error list and account identifier; errors stays reassignable after
 * construction, identifier does not.
 */
package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.AccountIdentifier
import com.meldenia.cooprest.models.response.ErrorModel

data class UpdateConsentResModel(
    var errors: List<ErrorModel>? = null,
    val identifier: AccountIdentifier? = null
)
