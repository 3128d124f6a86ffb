/*
 * Request model for the account balance details call whose constructor copies the session user id
 * into the inherited headers under "authenticationToken".
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * AccountBalanceDetails
 * Support auth token
 */
public final class AccountBalanceDetailsRequestHeaderModel extends BaseRequestModel {
    public AccountBalanceDetailsRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
