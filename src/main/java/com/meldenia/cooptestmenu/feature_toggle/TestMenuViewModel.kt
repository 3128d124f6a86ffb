/*
 * Holds the test menu's state in a MutableStateFlow that starts from a default TestMenuState, and
 * builds a FeatureToggles at construction only to read its labels.
 */
package com.meldenia.cooptestmenu.feature_toggle

import android.content.Context
import androidx.lifecycle.ViewModel
import app.common.SessionPreferences
import app.config.ConfigRegistry
import kotlinx.coroutines.flow.MutableStateFlow

class TestMenuViewModel(
    private val sharedPreferences: SessionPreferences,
    private val configManager: ConfigRegistry,
    private val context: Context
) : ViewModel() {
    private val i18nLabels = FeatureToggles(context).getLabels()
    private var state: MutableStateFlow<TestMenuState> = MutableStateFlow(TestMenuState())

}
