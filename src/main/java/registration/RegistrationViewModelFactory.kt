/*
 * Builds the registration view model with the given context and ignores modelClass; the unchecked
 * cast assumes callers only request RegistrationViewModel.
 */
package registration

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RegistrationViewModelFactory(private val appContext: Context) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RegistrationViewModel(appContext) as T
    }
}
