/*
 * Builds TransactionDetailsViewModel instances for ViewModelProvider, passing along the context
 * and account given at construction.
 */
package app.transactiondetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.cooprest.models.response.Account

class TransactionDetailsViewModelFactory(
    private val context: Context,
    private val account: Account?
) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so every requested class gets a TransactionDetailsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TransactionDetailsViewModel(context, account) as T
}
