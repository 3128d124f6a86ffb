package app.fingerprint

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.StepupAuthRepository

// Factory class to create ViewModelObjs with additional arguments
class FingerprintViewModelFactory(
    private val context: Context,
    private val repository: StepupAuthRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds FingerprintViewModel, so register this factory only for
     * that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Manually instantiate the ViewModel with the repository
        return FingerprintViewModel(context,repository) as T
    }
}
