/*
 * Reference data request model that stores the session user id as the "authenticationToken"
 * header, so the value is the one current at construction time.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * GetCustomerReferenceData
 * Support auth token
 */
public final class GetCustomerReferenceDataHeaderModel extends BaseRequestModel {
    public GetCustomerReferenceDataHeaderModel() {
        getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
