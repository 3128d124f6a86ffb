/*
 * Builds an AccountPickerViewModel over the supplied repository for whatever class is requested,
 * and casts it to T without checking modelClass.
 */
package app.accountpicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.CustomerAccountsRepositoryApi

class AccountPickerViewModelFactory(private val repository: CustomerAccountsRepositoryApi):ViewModelProvider.NewInstanceFactory()
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccountPickerViewModel(repository) as T
    }
}
