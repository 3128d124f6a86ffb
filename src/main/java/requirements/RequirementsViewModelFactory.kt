/*
 * Supplies RequirementsViewModel to ViewModelProvider from the stored context and requirements;
 * modelClass is ignored, so the cast holds only for that class.
 */
package requirements

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RequirementsViewModelFactory(
    private val context: Context,
    private val requirements: List<String>
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RequirementsViewModel(context, requirements) as T
    }

}
