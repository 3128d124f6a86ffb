/*
 * Marketing preference update request model; its constructor stores the SessionState user id under
 * the "authenticationToken" header, fixed at creation time.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * UpdateMarketingPref
 * Support auth token
 */
public final class UpdateMarketingPrefRequestHeaderModel extends BaseRequestModel {
    public UpdateMarketingPrefRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
