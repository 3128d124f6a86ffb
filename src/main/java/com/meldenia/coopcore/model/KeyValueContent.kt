package com.meldenia.coopcore.model

import json.JsonKey

/**
 * Immutable counterpart of JourneyContentItem. Both fields are non-null.
 */
data class KeyValueContent(
    @JsonKey("value") val value: String,
    @JsonKey("key") val key: String
)
