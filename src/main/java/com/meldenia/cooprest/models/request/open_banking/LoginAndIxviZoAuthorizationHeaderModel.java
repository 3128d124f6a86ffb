/*
 * Builds a request model with up to two session headers: Authorization, taken from the
 * SessionState session cookie, and MTS_COOKIE, taken from the AppLinksSession value. Each header
 * is added only when its source is non-empty.
 */
package com.meldenia.cooprest.models.request.open_banking;

import app.auth.AppLinksSession;

import app.common.SessionState;

import java.util.Map;

import api.BaseRequestModel;

public final class LoginAndIxviZoAuthorizationHeaderModel extends BaseRequestModel {

    public LoginAndIxviZoAuthorizationHeaderModel() {
        super();

        SessionState.Companion companion = SessionState.Companion;

        if (companion.getInstance().getSessionCookie().length() > 0) {
            this.getHeaders().put("Authorization", companion.getInstance().getSessionCookie());
        }

        final AppLinksSession session = AppLinksSession.instance;
        final String cookie = session.getSessionValue();

        // If the AppLinksSession value is null or empty, MTS_COOKIE is left out entirely, so the
        // header is absent rather than blank.
        if (cookie != null && cookie.length() > 0) {
            final Map<String, String> headers = this.getHeaders();
            final String sessionCookie = session.getSessionValue();
            headers.put("MTS_COOKIE", sessionCookie != null ? sessionCookie : "");
        }

    }

}
