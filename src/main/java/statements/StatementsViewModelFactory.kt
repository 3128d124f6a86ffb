package statements

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.CustomerAccountsWithStatePrefsRepository
import repository.StatementsListRepository
import repository.StatementsPdfRepository

/** Builds the statements view model from the screen's three repositories. */
class StatementsViewModelFactory(
    private val context: Context,
    private val accountsRepository: CustomerAccountsWithStatePrefsRepository,
    private val statementsRepository: StatementsListRepository,
    private val pdfRepository: StatementsPdfRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        StatementsViewModel(context, statementsRepository, accountsRepository, pdfRepository) as T
}
