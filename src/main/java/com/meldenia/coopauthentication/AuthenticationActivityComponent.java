package com.meldenia.coopauthentication;

/**
 * Injects the members of AuthenticationActivity.
 */
public interface AuthenticationActivityComponent {

    /**
     * Called from BaseAuthenticationActivity.inject, at most once per activity because of its
     * injected flag.
     */
    void injectActivity(AuthenticationActivity authenticationActivity);

}
