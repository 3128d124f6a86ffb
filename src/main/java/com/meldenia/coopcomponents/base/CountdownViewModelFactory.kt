/*
 * Builds a CountdownViewModel from LocalizedStrings made with the given context, whatever
 * modelClass is asked for. The unchecked cast means a different requested class fails only where
 * the result is used.
 */
package com.meldenia.coopcomponents.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CountdownViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val localizedStrings = LocalizedStrings(context = context)
        @Suppress("UNCHECKED_CAST")
        return CountdownViewModel(localizedStrings) as T
    }
}
