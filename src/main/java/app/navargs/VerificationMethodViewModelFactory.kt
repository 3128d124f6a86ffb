/*
 * Builds VerificationMethodViewModel from a new CallUsAssets and the verification method given to
 * the factory, whatever modelClass asks for. The cast is unchecked, so another class fails at the
 * caller.
 */
package app.navargs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcore.model.VerificationCodeMethodEnum

class VerificationMethodViewModelFactory(
    private val context: Context,
    private val verificationMethod: VerificationCodeMethodEnum
    ) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val assets = CallUsAssets(context)
        @Suppress("UNCHECKED_CAST")
        return VerificationMethodViewModel(assets, verificationMethod) as T
    }
}
