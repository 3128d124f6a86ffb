/*
 * Sends a login-accept request to the open banking API. loginAccept builds headers, passes them
 * with the request model and token to acceptLogin, and returns the CoopResource produced by
 * safeApiCall.
 */
package app.openbanking.login

import android.content.Context
import app.di.OpenBankingApi
import app.format.NetworkChecker
import com.meldenia.cooprest.models.request.open_banking.LoginAcceptReqModel
import com.meldenia.cooprest.models.request.open_banking.LoginAndIxviZoAuthorizationHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.LoginAcceptResModel

class LoginAcceptNetworkDataSource(private val context: Context, private val apiService: OpenBankingApi) :
    LoginAcceptSource,
    NetworkChecker  {
    override suspend fun loginAccept(model: LoginAcceptReqModel, token: String): CoopResource<LoginAcceptResModel> {
        // The API call runs inside safeApiCall, which wraps its result in the returned
        // CoopResource.
        val response = safeApiCall(context) {
            // Headers are built anew on every request, inside the block given to safeApiCall.
            val headers = LoginAndIxviZoAuthorizationHeaderModel().getHeaders()
            apiService.acceptLogin(headers, model, token)
        }
        return response
    }
}
