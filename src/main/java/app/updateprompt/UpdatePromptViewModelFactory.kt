/*
 * Builds an UpdatePromptViewModel from the held context for any requested modelClass; the
 * unchecked cast is correct only for UpdatePromptViewModel.
 */
package app.updateprompt

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UpdatePromptViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return UpdatePromptViewModel(context) as T
    }
}
