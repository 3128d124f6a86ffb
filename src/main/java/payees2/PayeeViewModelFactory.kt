/*
 * Supplies PayeeDeleteSuccessViewModel instances, built with the context and beneficiaries
 * repository held by this factory.
 */
package payees2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.ListOfBeneficiariesRepository

/**
 * Payee View Model Factory.
 */
class PayeeViewModelFactory(
    private val context: Context,
    private val listOfBeneficiariesRepository: ListOfBeneficiariesRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Builds the same ViewModel type for every requested class and casts it to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PayeeDeleteSuccessViewModel(context, listOfBeneficiariesRepository) as T
}
