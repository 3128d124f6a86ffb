/*
 * Logout request model; its constructor stores the current session user id as the
 * "authenticationToken" header in the inherited map.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * API: Logout
 * Support auth token
 */
public final class LogoutRequestHeaderModel extends BaseRequestModel {

    public LogoutRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
