/*
 * Builds a request model whose authenticationToken header holds the SessionState user id, set
 * without any check.
 */
package com.meldenia.cooprest.models.request.open_banking;

import app.common.SessionState;

import api.BaseRequestModel;

public final class SolriNexHeaderModel extends BaseRequestModel {


    public SolriNexHeaderModel() {
        super();

        this.getHeaders().put("authenticationToken", SessionState.Companion.getInstance().getUserId());
    }

}
