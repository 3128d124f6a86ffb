/*
 * Factory that hands its context to each new ConfirmDetailsViewModel.
 */
package app.confirmdetails

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConfirmDetailsViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory(){
    /**
     * modelClass is ignored, so any request yields a ConfirmDetailsViewModel through an unchecked
     * cast.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ConfirmDetailsViewModel(context) as T
    }
}
