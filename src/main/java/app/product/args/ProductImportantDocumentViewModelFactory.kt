/*
 * Builds a ProductImportantDocumentViewModel for the given context and product, backed by network
 * customer-details and reference-data repositories. create ignores modelClass and casts its result
 * to T, so the factory is only valid for that ViewModel type. Requesting any other type leads to a
 * ClassCastException where the result is used.
 */
package app.product.args

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.customer.CustomerDetailsRepository
import app.customer.NetworkCustomerDetailsDataSource
import com.meldenia.cooprest.models.response.Product
import customer.reference.GetCustomerReferenceDataRepository
import customer.reference.NetworkCustomerReferenceDataSource

class ProductImportantDocumentViewModelFactory(
    private val context: Context,
    private val product: Product,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each data source gets its own ApiServiceHolder instance, and every create call builds
        // new data sources and repositories.
        val remoteDataSource = NetworkCustomerDetailsDataSource(context, ApiServiceHolder().apiService)
        val referenceRemoteDataSource =
            NetworkCustomerReferenceDataSource(context, ApiServiceHolder().apiService)

        val referenceDataRepository = GetCustomerReferenceDataRepository(referenceRemoteDataSource)
        val repository: CustomerDetailsRepository =
            CustomerDetailsRepository(
                remoteDataSource,
            )
        return ProductImportantDocumentViewModel(context, product, repository, referenceDataRepository) as T
    }
}
