/*
 * Builds the statement preferences view model from the given context, which supplies its strings,
 * and the given repository.
 */
package app.statements

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.StatementsStateRepository

class StatementPreferencesViewModelFactory(
    private val context: Context,
    private val repository: StatementsStateRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and returns this view model cast to the requested type.
     */
    override fun <T: ViewModel>create(modelClass: Class<T>) =
        StatementPreferencesViewModel(
            StatementPreferencesStrings(context), repository) as T
}
