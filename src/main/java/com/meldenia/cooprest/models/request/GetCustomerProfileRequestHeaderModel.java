/*
 * Customer profile request model whose only behaviour is to put the SessionState user id into its
 * inherited headers under the "authenticationToken" key.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * GetCustomerProfile
 * Support auth token
 */
public final class GetCustomerProfileRequestHeaderModel extends BaseRequestModel {
    public GetCustomerProfileRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
