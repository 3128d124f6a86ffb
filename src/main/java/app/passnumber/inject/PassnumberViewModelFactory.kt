/*
 * Builds a PassnumberViewModel with the held context and repository for any requested class; the
 * unchecked cast only holds when PassnumberViewModel itself is requested.
 */
package app.passnumber.inject

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.StepupAuthRepository

class PassnumberViewModelFactory(private val context: Context, private val repository: StepupAuthRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return PassnumberViewModel(context, repository) as T
    }
}
