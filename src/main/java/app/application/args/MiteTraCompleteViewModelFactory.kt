/*
 * Creates a MiteTraCompleteViewModel with the stored context, whatever modelClass asks for, and
 * returns it cast to T.
 */
package app.application.args

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MiteTraCompleteViewModelFactory(
    private val context: Context,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MiteTraCompleteViewModel(context = context) as T
    }
}
