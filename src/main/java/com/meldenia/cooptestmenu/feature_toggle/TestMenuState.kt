/*
 * Immutable snapshot of the menu screen: environments and selected environment, URLs, toggle map
 * and test-URL error.
 */
package com.meldenia.cooptestmenu.feature_toggle

import android.content.Context

data class TestMenuState(
    val environmentSelect: List<String>? = null,
    val selectedEnvironment: String = "",
    val baseURL: String? = "",
    val context: Context? = null,
    val toggles: Map<String, Boolean>? = null,
    val testUrl: String? = null,
    val testUrlError: String? = null
)
