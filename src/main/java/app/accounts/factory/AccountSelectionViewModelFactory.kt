/*
 * Lets a ViewModelProvider build a ProductFormViewModel whose constructor needs a context, a
 * details flag, customer details, eligible accounts and optional static data, which this factory
 * holds and passes through on each create call.
 */
package app.accounts.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.StaticDataResModel
import com.meldenia.main.features.products.product_forms.input.ProductFormViewModel

// ViewModel Factory
class AccountSelectionViewModelFactory(
    private val context: Context,
    private val showDetails: Boolean,
    private val customerDetails: FullCustomerDetailsResModel,
    private val eligibleAccounts: MutableList<AccountModel>,
    private val staticData: StaticDataResModel?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, so the
        // unchecked cast below still holds in that case.
        if (modelClass.isAssignableFrom(ProductFormViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProductFormViewModel(context, showDetails, customerDetails, eligibleAccounts, staticData) as T
        }
        // Requesting any other ViewModel class from this factory fails here instead of returning
        // an instance.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
