/*
 * Supplies a ViewModelProvider with ManualAddressViewModel instances built from the stored
 * context, whatever class the provider requests.
 */
package app.address

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ManualAddressViewModelFactory(
    private val context: Context
): ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ManualAddressViewModel(context) as T
    }
}
