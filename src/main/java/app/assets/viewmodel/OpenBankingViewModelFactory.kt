/*
 * Creates a no-argument OpenBankingViewModel for any requested class, ignoring modelClass and
 * casting the result unchecked to T.
 */
package app.assets.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OpenBankingViewModelFactory : ViewModelProvider.NewInstanceFactory() {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return OpenBankingViewModel() as T
  }
}
