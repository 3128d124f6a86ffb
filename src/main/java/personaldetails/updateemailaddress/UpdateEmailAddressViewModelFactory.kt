package personaldetails.updateemailaddress

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import customer.update.UpdateCustomerNetworkDataSource
import customer.update.UpdateCustomerRepository

/**
 * Builds the email-update view model with a new API service, network data source and repository on
 * every create call. It ignores which class was requested.
 */
class UpdateEmailAddressViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val apiService = ApiServiceHolder().getApiService()
        val dataSource = UpdateCustomerNetworkDataSource(context, apiService)
        val repository = UpdateCustomerRepository(dataSource)
        // The cast holds only when modelClass is UpdateEmailAddressViewModel.
        @Suppress("UNCHECKED_CAST")
        return UpdateEmailAddressViewModel(context, repository) as T
    }
}
