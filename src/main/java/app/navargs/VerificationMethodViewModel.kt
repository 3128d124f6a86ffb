/*
 * Exposes loading and error LiveData for the call-us screen and chooses the call-us message from
 * CallUsAssets by verification method.
 */
package app.navargs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import com.meldenia.coopcore.model.VerificationCodeMethodEnum
import state.LoadingErrorState

class VerificationMethodViewModel (
    val assets: CallUsAssets,
    val verificationMethod: VerificationCodeMethodEnum
) : ViewModel(), LoadingErrorState {

    private val mutableLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = mutableLoading

    private val mutableDisplayError = MutableLiveData<CoopError>()
    override val displayError: MutableLiveData<CoopError> = mutableDisplayError

    /**
     * Switches on the argument, not on the verificationMethod property. MOBILE_ONLY gets the
     * incorrect-mobile text, and every other enum value falls through to the advice text.
     */
    fun getErrorMessageFor(verificationMethod: VerificationCodeMethodEnum) :String {
        return when (verificationMethod) {
            VerificationCodeMethodEnum.MOBILE_ONLY -> assets.callUsIncorrectMobileText
            else -> assets.callUsAdviceText
        }
    }
}
