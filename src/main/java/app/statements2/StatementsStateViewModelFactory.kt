/*
 * Returns a StatementsStateViewModel, built from strings translated with the given context and the
 * given repository, whatever modelClass is requested.
 */
package app.statements2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.StatementsStateRepository

class StatementsStateViewModelFactory(private val context: Context, private val repository: StatementsStateRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StatementsStateViewModel(StatementsStrings(context), repository) as T
    }

}
