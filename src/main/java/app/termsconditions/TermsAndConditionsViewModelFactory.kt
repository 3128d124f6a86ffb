/*
 * Creates the terms view model with a Context, which the default no-argument factory can't supply.
 */
package app.termsconditions

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TermsAndConditionsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TermsAndConditionsViewModel(context) as T
}
