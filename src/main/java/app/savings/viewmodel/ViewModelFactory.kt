package app.savings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.common.AppConfig
import app.customer.CustomerDetailsDataSource
import app.customer.CustomerDetailsRepository
import app.customer.LocalCustomerDetailsDataSource
import app.customer.NetworkCustomerDetailsDataSource
import customer.reference.DataSource
import customer.reference.GetCustomerReferenceDataRepository
import customer.reference.LocalCustomerReferenceDataSource
import customer.reference.NetworkCustomerReferenceDataSource

class ViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Each call builds a fresh MiteTraEligibilityViewModel, data sources and repositories,
     * whatever modelClass asks for. When isAnalyticsEnabled is set, the local sources are built
     * from the context alone. Otherwise each network source gets its own ApiServiceHolder service.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Create data sources
        val customerDetailsDataSource: CustomerDetailsDataSource =
            if (AppConfig.getInstance().isAnalyticsEnabled) LocalCustomerDetailsDataSource(
                context
            ) else NetworkCustomerDetailsDataSource(
                context,
                ApiServiceHolder().getApiService()
            )
        // The same flag picks this source, so both sources are local or both use the network.
        val customerReferenceDataSource: DataSource =
            if (AppConfig.getInstance().isAnalyticsEnabled) LocalCustomerReferenceDataSource(
                context
            ) else NetworkCustomerReferenceDataSource(
                context,
                ApiServiceHolder().getApiService()
            )

        // Create repositories
        val getCustomerReferenceDataRepository = GetCustomerReferenceDataRepository(
            customerReferenceDataSource
        )
        val customerDetailsRepository = CustomerDetailsRepository(customerDetailsDataSource)

        // Create ViewModel for Online Saver flow
        return MiteTraEligibilityViewModel(
            context,
            customerDetailsRepository,
            getCustomerReferenceDataRepository
        ) as T
    }
}
