/*
 * Creates RegistrationSuccessViewModel instances for the ViewModelProvider, passing on the context
 * and the three repositories it was built with.
 */
package app.registration.success

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.AccountRepository
import repository.CustomerIdentifiersRepository
import repository.TokenLoginRepository

class RegistrationSuccessViewModelFactory(
    private val context: Context,
    private val repository: AccountRepository,
    private val tokenLoginRepository: TokenLoginRepository,
    private val customerIdentifiersRepository: CustomerIdentifiersRepository,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Returns a RegistrationSuccessViewModel whatever modelClass asks for, cast to T without a
     * check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegistrationSuccessViewModel(context, repository, tokenLoginRepository, customerIdentifiersRepository) as T
    }
}
