/*
 * Supplies the fragment's view model with a Context, which the default no-argument factory cannot
 * pass in.
 */
package com.meldenia.coopcomponents.notifications

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NotificationsViewModelFactory(val context: Context) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: every request gets a NotificationsViewModel.
        return NotificationsViewModel(context) as T
    }
}
