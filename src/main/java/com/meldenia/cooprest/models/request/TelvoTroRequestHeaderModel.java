/*
 * Header request model whose constructor copies the current session user id into the inherited
 * headers under "authenticationToken".
 */
package com.meldenia.cooprest.models.request;

import api.BaseRequestModel;
import app.common.SessionState;

/**
 * TelvoTro
 * Support auth token
 */
public final class TelvoTroRequestHeaderModel extends BaseRequestModel {
    public TelvoTroRequestHeaderModel() {
       getHeaders().put("authenticationToken",SessionState.Companion.getInstance().getUserId());
    }
}
