/*
 * Factory that ignores the requested class and always returns a SummaryViewModel for the stored
 * context, cast unchecked to T.
 */
package app.saver.summary

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SummaryViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SummaryViewModel(context) as T
}
