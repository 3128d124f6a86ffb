/*
 * Returns a new CompleteViewModel built with the stored context for any requested modelClass,
 * unchecked-cast to the caller's type T.
 */
package app.completion

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.main.features.products.product_forms.complete.CompleteViewModel

class ProductCompleteViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CompleteViewModel(context) as T
}
