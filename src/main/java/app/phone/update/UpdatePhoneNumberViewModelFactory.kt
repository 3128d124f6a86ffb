/*
 * Creates an UpdatePhoneNumberViewModel for a ViewModelProvider, wiring its customer-update
 * dependencies from the one Context the factory holds.
 */
package app.phone.update

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import customer.update.UpdateCustomerNetworkDataSource
import customer.update.UpdateCustomerRepository

class UpdatePhoneNumberViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a fresh repository and network data source, taking the API service from
        // a new ApiServiceHolder; modelClass is ignored.
        return UpdatePhoneNumberViewModel(
            context = context,
            repository = UpdateCustomerRepository(
                dataSource = UpdateCustomerNetworkDataSource(
                    context = context,
                    apiService = ApiServiceHolder().getApiService()
                )
            )
        ) as T
    }
}
