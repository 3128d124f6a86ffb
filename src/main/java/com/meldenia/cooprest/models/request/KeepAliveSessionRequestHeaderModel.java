/*
 * Keep-alive request model that sets the "authenticationToken" header from the session user id
 * once, when the object is constructed.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * keepAliveSession
 * Support auth token
 */
public final class KeepAliveSessionRequestHeaderModel extends BaseRequestModel {
    public KeepAliveSessionRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
