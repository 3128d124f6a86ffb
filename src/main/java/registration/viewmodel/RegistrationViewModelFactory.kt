/*
 * Builds a RegistrationViewModel with the stored context for any requested class, casting it to
 * the requested type.
 */
package registration.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class RegistrationViewModelFactory(private val context: Context) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegistrationViewModel(context) as T
    }
}
