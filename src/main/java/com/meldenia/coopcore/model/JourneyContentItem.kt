package com.meldenia.coopcore.model

import json.JsonKey

/**
 * Mutable JSON-mapped pair. Both fields are non-null Strings.
 */
data class JourneyContentItem(
    @JsonKey("value") var value: String,
    @JsonKey("key") var key: String
)
