/*
 * Postcode list lookup request model; its no-argument constructor adds the session user id to the
 * inherited headers as "authenticationToken".
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * GetListPostCodeLookUp
 * Support auth token
 */
public final class GetListPostCodeLookUpRequestHeaderModel extends BaseRequestModel {    public GetListPostCodeLookUpRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
