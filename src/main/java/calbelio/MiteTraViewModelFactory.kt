/*
 * Builds MiteTraApplicationViewModel from the stored context for any modelClass asked for, so the
 * cast holds only for that class.
 */
package calbelio

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MiteTraViewModelFactory(private val appContext: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MiteTraApplicationViewModel(appContext) as T
    }

}
