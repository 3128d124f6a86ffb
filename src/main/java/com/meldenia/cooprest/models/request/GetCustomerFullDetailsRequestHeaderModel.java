/*
 * Request model for the full customer details call; its constructor writes the current session's
 * user id into the inherited header map as "authenticationToken".
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * GetCustomerFullDetails
 * Support auth token
 */
public final class GetCustomerFullDetailsRequestHeaderModel extends BaseRequestModel {
    public GetCustomerFullDetailsRequestHeaderModel() {
        getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
