/*
 * Marketing preferences request model; building an instance reads the SessionState singleton and
 * records its user id as the "authenticationToken" header.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * GetMarketingPreferences
 * Support auth token
 */
public final class GetMarketingPreferencesRequestHeaderModel extends BaseRequestModel {
    public GetMarketingPreferencesRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
