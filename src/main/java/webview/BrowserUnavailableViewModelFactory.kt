/*
 * Gives ViewModelProvider a BrowserUnavailableViewModel built from the stored context and model,
 * cast to whatever T is requested.
 */
package webview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BrowserUnavailableViewModelFactory(private val context: Context, private val model: WebViewModel) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BrowserUnavailableViewModel(context, model) as T
    }
}
