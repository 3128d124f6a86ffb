/*
 * Creates AccountPickerViewModel instances for ViewModelProvider, passing through the context and
 * both repositories unchanged, including a null beneficiaries repository that selects
 * accounts-only loading.
 */
package app.accountpicker2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.BeneficiariesRepository
import repository.CustomerAccountsRepositoryApi

class AccountPickerViewModelFactory(
    private val context: Context,
    private val customerAccountsRepository: CustomerAccountsRepositoryApi,
    private val beneficiariesRepository: BeneficiariesRepository?
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a request for any other class is not rejected here.
        return AccountPickerViewModel(context, customerAccountsRepository, beneficiariesRepository) as T
    }
}
