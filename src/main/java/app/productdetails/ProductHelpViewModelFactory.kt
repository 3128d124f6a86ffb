/*
 * Creates a ProductHelpViewModel from the stored context, product and helps for whatever
 * modelClass is requested; the unchecked cast holds only when ProductHelpViewModel is asked for.
 */
package app.productdetails

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.Product

class ProductHelpViewModelFactory(
    private val context: Context,
    private val product: Product,
    private val helps: List<Help>?
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ProductHelpViewModel(context, product, helps) as T
    }
}
