/*
 * Builds a SavingsSummaryViewModel with the stored context for ViewModelProvider, casting it to
 * whatever class was requested.
 */
package app.savings2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SavingsSummaryViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SavingsSummaryViewModel(context) as T
    }
}
