/*
 * Factory that ignores the requested class and always creates a SaverIntroContent for the given
 * context, cast unchecked to T.
 */
package app.saver.intro

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class SaverIntroViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SaverIntroContent(context) as T
    }
}
