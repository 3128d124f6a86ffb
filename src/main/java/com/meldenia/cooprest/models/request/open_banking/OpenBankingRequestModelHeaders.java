/*
 * Builds a request model that puts the current SessionState user id into the authenticationToken
 * header, with no check for an empty id.
 */
package com.meldenia.cooprest.models.request.open_banking;

import app.common.SessionState;

import api.BaseRequestModel;

public final class OpenBankingRequestModelHeaders extends BaseRequestModel {

    public OpenBankingRequestModelHeaders() {
        super();

        this.getHeaders().put("authenticationToken", SessionState.Companion.getInstance().getUserId());
    }

}
