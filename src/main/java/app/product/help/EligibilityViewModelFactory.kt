/*
 * Supplies ViewModelProvider with EligibilityViewModel instances that are built from the stored
 * context, product and help list.
 */
package app.product.help

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.Product

class EligibilityViewModelFactory (
    private val context: Context,
    private val product: Product,
    private val help: List<Help>?
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is ignored, so this always returns an EligibilityViewModel.
        @Suppress("UNCHECKED_CAST")
        return EligibilityViewModel(context, product, help) as T
    }
}
