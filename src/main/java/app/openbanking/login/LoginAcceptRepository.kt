/*
 * Runs login-accept calls on a chosen dispatcher. loginAccept switches to defaultDispatcher, which
 * is Dispatchers.Default unless another is injected, and returns the source's CoopResource
 * unchanged.
 */
package app.openbanking.login

import app.format.DateFormatter2
import com.meldenia.cooprest.models.request.open_banking.LoginAcceptReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.LoginAcceptResModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginAcceptRepository (
    private val dataSource: LoginAcceptSource,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
): DateFormatter2 {

    /**
     * acceptToken is passed on as the source's token argument.
     */
    suspend fun loginAccept(model: LoginAcceptReqModel, acceptToken: String):
            CoopResource<LoginAcceptResModel> =
            withContext(defaultDispatcher) {
                dataSource.loginAccept(model, acceptToken)
        }
}
