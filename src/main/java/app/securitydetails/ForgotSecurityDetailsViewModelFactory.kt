/*
 * Builds ForgotSecurityDetailsViewModel with its Context. create ignores the requested class and
 * casts unchecked, so it must only be asked for that view model.
 */
package app.securitydetails

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ForgotSecurityDetailsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ForgotSecurityDetailsViewModel(context) as T
}
