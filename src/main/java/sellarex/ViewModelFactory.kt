package sellarex

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcore.model.VerificationCodeMethodUseCase
import repository.ValidateDevicePinRepository

/**
 * Factory responsible for instantiating [VerifyingSecurityDetailsViewModel] with the
 * required [ResourceProvider] and [ValidateDevicePinRepository] dependencies.
 */
class ViewModelFactory(
    private val context: Context,
    private val repository: ValidateDevicePinRepository)
    : ViewModelProvider.NewInstanceFactory() {

    /**
     * Produces the [VerifyingSecurityDetailsViewModel] instance when requested.
     * The [Context] is wrapped in a [ResourceProvider].
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A new ResourceProvider and use case are created on every create call. modelClass is not
        // checked, so this factory only ever yields VerifyingSecurityDetailsViewModel.
        val resourceProvider = ResourceProvider(context)
        val verificationCodeMethodUseCase = VerificationCodeMethodUseCase()
        @Suppress("UNCHECKED_CAST")
        return VerifyingSecurityDetailsViewModel(resourceProvider,repository, verificationCodeMethodUseCase) as T
    }
}
