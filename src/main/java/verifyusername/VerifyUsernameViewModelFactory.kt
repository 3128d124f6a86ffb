/*
 * Gives a ViewModelProvider the context and repository that VerifyUsernameViewModel needs when it
 * is created.
 */
package verifyusername

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.FindCustomerPinRepository

class VerifyUsernameViewModelFactory(private val context: Context, private val pinRepository: FindCustomerPinRepository) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always returns this view model, whatever modelClass is requested.
        return (VerifyUsernameViewModel(context, pinRepository) as T)
    }
}
