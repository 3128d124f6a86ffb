/*
 * Declares the login-accept call the repository depends on: one suspend function taking a request
 * model and token, returning a CoopResource.
 */
package app.openbanking.login

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.request.open_banking.LoginAcceptReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.LoginAcceptResModel

interface LoginAcceptSource : PostCodeLookupApi {
    suspend fun loginAccept(model: LoginAcceptReqModel, token: String): CoopResource<LoginAcceptResModel>
}
