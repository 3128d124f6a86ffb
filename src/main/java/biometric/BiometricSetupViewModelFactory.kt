/*
 * Creates BiometricSetupViewModel from the stored context for any modelClass, so it is only
 * correct when that ViewModel is requested.
 */
package biometric

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BiometricSetupViewModelFactory(private val appContext: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BiometricSetupViewModel(appContext) as T
    }
}
