package com.meldenia.coopauthentication;

/**
 * Injects the members of AuthenticationFragment.
 */
public interface AuthenticationFragmentComponent {

    void injectFragment(AuthenticationFragment authenticationFragment);

}
