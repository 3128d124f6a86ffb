/*
 * Customer update request model that writes the session user id into its header map as
 * "authenticationToken" at construction.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * UpdateCustomerDetails
 * Support auth token
 */
public final class UpdateCustomerHeaderModel  extends BaseRequestModel {
    public UpdateCustomerHeaderModel() {
        getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
