/*
 * Builds ApplicationViewModel with the stored context whatever class is requested; the unchecked
 * cast only holds when the caller asks for that class or a supertype.
 */
package app.productapplication

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ApplicationViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ApplicationViewModel(context) as T
    }
}
