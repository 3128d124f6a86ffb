/*
 * Supplies BeneficiariesViewModel to ViewModelProvider. create ignores modelClass and returns that
 * view model through an unchecked cast to T, so a mismatch surfaces only where the caller uses the
 * result.
 */
package elvorio

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.BeneficiariesRepository

class BeneficiariesViewModelFactory(private val context: Context, private val repository: BeneficiariesRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BeneficiariesViewModel(context, repository) as T
    }

}
