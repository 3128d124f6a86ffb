package app.cancelpayment

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory class for instantiating CancelPaymentViewModel.
 *
 * This factory is responsible for creating instances of CancelPaymentViewModel with the provided context.
 * It's used in the context of ViewModels to ensure that the ViewModel is properly initialized with dependencies
 * if some other way is used to create a viewmodel.
 *
 * @see ViewModelProvider.Factory
 */
class CancelPaymentViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is ignored. A CancelPaymentViewModel is always returned, so asking
     * this factory for any other ViewModel type fails at the caller with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CancelPaymentViewModel(context) as T

}
