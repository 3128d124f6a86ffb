/*
 * Lets the ViewModel machinery build CancelPaymentStrings with a context. create ignores
 * modelClass and returns a new instance on each call.
 */
package app.navigation

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CancelPaymentViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CancelPaymentStrings(context) as T
    }
}
