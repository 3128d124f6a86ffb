/*
 * Builds the payee view model by wrapping a removal data source and a listing data source, each in
 * its own repository, and passing both with the context into ViewAndDeletePayeeViewModel.
 */
package payees

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.beneficiary.remove.RemoveBeneficiaryNetworkDataSource
import app.beneficiary.remove.RemoveBeneficiaryRepository
import app.network2.BankingRequestService
import app.network2.ListOfBeneficiariesDataSource
import repository.ListOfBeneficiariesRepository

class PayeeViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every create call builds new data sources and repositories, so view models from separate
        // calls share none of these objects.
        val repository = RemoveBeneficiaryRepository(
            RemoveBeneficiaryNetworkDataSource(context, ApiServiceHolder().getApiService())
        )
        val beneficiariesRepository = ListOfBeneficiariesRepository(
            ListOfBeneficiariesDataSource(context, BankingRequestService())
        )
        return ViewAndDeletePayeeViewModel(
            context,
            repository,
            beneficiariesRepository
        ) as T
    }
}
