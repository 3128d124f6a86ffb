/*
 * Builds the email-update ViewModel from a single Context. It wires two network data sources, one
 * for updating the customer and one for reading full details, into the two repositories that the
 * ViewModel takes.
 */
package app.productupdate

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.customer.CustomerDetailsRepository
import app.customer.NetworkCustomerDetailsDataSource
import customer.update.UpdateCustomerNetworkDataSource
import customer.update.UpdateCustomerRepository

class MiteTraViewModelFactory(private val context: Context) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted. Every call builds a fresh repository graph and returns an
     * MiteTraUpdateDetailsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Each data source gets its own ApiServiceHolder instance, and both share the factory's
        // context.
        val updateCustomerDataSource = UpdateCustomerNetworkDataSource(
            context,
            ApiServiceHolder().apiService
        )

        val customerDetailsDataSource = NetworkCustomerDetailsDataSource(
            context,
            ApiServiceHolder().apiService
        )

         // The details repository and the update repository stay separate, matching the two
         // constructor slots the ViewModel fills in order after context.
         val customerDetailsRepository =  CustomerDetailsRepository(
                                               customerDetailsDataSource,
                                               )

        val updateCustomerRepository = UpdateCustomerRepository(
            updateCustomerDataSource)

        // The cast to T is unchecked because of type erasure, so it does not fail here even when
        // modelClass names another ViewModel type.
        return (MiteTraUpdateDetailsViewModel(context,
            updateCustomerRepository,
            customerDetailsRepository) as T)
    }
}
