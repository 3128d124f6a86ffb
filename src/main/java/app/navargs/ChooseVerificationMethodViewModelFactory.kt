/*
 * Builds ChooseVerificationMethodViewModel from a new VerificationCodeAssets and the given
 * repository, whatever modelClass asks for. The cast is unchecked, so asking for another class
 * fails later at the caller.
 */
package app.navargs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.SendOtpRepository

class ChooseVerificationMethodViewModelFactory(
    private val context: Context,
    private val repository: SendOtpRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val assets = VerificationCodeAssets(context)
        @Suppress("UNCHECKED_CAST")
        return ChooseVerificationMethodViewModel(assets, repository) as T
    }
}
