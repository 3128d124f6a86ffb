/*
 * Application submission request model; constructing it reads the SessionState singleton once and
 * sets its user id as the "authenticationToken" header.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * SubmitApplication
 * Support auth token
 */
public final class SubmitApplicationRequestHeaderModel extends BaseRequestModel {
    public SubmitApplicationRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
