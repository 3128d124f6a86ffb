/*
 * Result of a consent update: an optional error list and account identifier, both defaulting to
 * null.
 */
package com.meldenia.cooprest.models.response.open_banking

import com.meldenia.cooprest.models.response.AccountIdentifier
import com.meldenia.cooprest.models.response.ErrorModel

data class AISPUpdateConsentResModel(
    var errors : List<ErrorModel>? = null,
    val identifier: AccountIdentifier? = null
)
