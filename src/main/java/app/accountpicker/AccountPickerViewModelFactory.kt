package app.accountpicker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.CustomerAccountsRepository2

class AccountPickerViewModelFactory(private val repository: CustomerAccountsRepository2):ViewModelProvider.NewInstanceFactory()
{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Builds AccountPickerViewModel whatever modelClass is; the unchecked cast assumes that
        // class.
        return AccountPickerViewModel(repository) as T
    }
}
