/*
 * Builds a request model that copies the shared SessionState session cookie into the Authorization
 * header, but only when that cookie is non-empty.
 */
package com.meldenia.cooprest.models.request.open_banking;

import app.common.SessionState;

import api.BaseRequestModel;

public final class AuthorizationHeaderModel extends BaseRequestModel {

    public AuthorizationHeaderModel() {
        super();

        SessionState.Companion companion = SessionState.Companion;

        if (companion.getInstance().getSessionCookie().length() > 0) {
            this.getHeaders().put("Authorization", companion.getInstance().getSessionCookie());
        }
    }

}
