/*
 * Contract for injecting dependencies into an AuthenticateActivity; BaseAuthenticateActivity calls
 * it.
 */
package com.meldenia.coopcomponents.auth;

public interface AuthActivityInjector {
    void injectActivity(AuthenticateActivity authenticateActivity);
}
