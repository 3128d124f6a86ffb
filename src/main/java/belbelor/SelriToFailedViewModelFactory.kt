/*
 * Builds a SelriToFailedViewModel for any requested modelClass; the cast to T is unchecked.
 */
package belbelor

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelriToFailedViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A fresh set of translations is resolved from the stored context on each create call.
        val selriToFailedStrings = SelriToFailedStrings(context = context)
        @Suppress("UNCHECKED_CAST")
        return SelriToFailedViewModel(selriToFailedStrings) as T
    }
}
