/*
 * Builds an InputVerificationCodeViewModel from a context and three repositories held by the
 * factory, so the lifecycle provider can create it with constructor arguments.
 */
package app.args

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import repository.CheckTokenRepository
import repository.SendOtpRepository
import repository.ValidateOTPRepository

class OtpViewModelFactory(
    private val context: Context,
    private val validateOTPRepository: ValidateOTPRepository,
    private val checkTokenRepository: CheckTokenRepository,
    private val sendOTPRepository:SendOtpRepository
) : ViewModelProvider.NewInstanceFactory(){

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast is unchecked, so asking for any other class fails
        // only where the caller uses the result.
        return InputVerificationCodeViewModel(context,validateOTPRepository,checkTokenRepository,sendOTPRepository) as T
    }
}
