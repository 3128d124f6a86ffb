/*
 * Creates PaperlessViewModel whatever class is requested, building a fresh PaperlessAssets and so
 * re-resolving every text on each create call.
 */
package statements

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PaperlessViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PaperlessViewModel(PaperlessAssets(context)) as T
    }

}
