/*
 * Applies a successful account response by storing its token type and access token with
 * TokenManager, then keeping the customer and the whole response in LoginUserData.
 */
package com.meldenia.coopauthentication

import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.response.AccountResModel

import app.common.TokenManager

object AccountResponseHandler : (AccountResModel) -> Unit {
    override fun invoke(response: AccountResModel) {
        TokenManager.setToken(response.token.token_type, response.token.access_token)
        LoginUserData.customer = response.customer
        LoginUserData.accountResponse = response
    }
}
