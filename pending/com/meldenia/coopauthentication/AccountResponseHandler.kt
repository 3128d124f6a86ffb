package com.meldenia.coopauthentication

import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.response.AccountResModel

import util.TokenManager

object AccountResponseHandler : (AccountResModel) -> Unit {
    /**
     * Saves the token before the customer and account data from the same response.
     */
    override fun invoke(response: AccountResModel) {
        TokenManager.saveToken(response.token.token_type, response.token.access_token)
        LoginUserData.setCustomer(response.customer)
        LoginUserData.setAccountResponse(response)
    }
}
