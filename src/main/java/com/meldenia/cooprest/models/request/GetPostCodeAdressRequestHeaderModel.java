/*
 * Postcode address request model whose constructor puts the session user id into the inherited
 * header map under "authenticationToken" before any use.
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * GetPostCodeAdress
 * Support auth token
 */
public final class GetPostCodeAdressRequestHeaderModel extends BaseRequestModel {
    public GetPostCodeAdressRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
