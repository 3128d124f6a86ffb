/*
 * Request model for creating a domestic payment; constructing it reads the SessionState singleton
 * once and stores its user id as the "authenticationToken" header.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * CreateDomesticPayment
 * Support auth token
 */
public final class CreateDomesticPaymentRequestHeaderModel extends BaseRequestModel {
    public CreateDomesticPaymentRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
