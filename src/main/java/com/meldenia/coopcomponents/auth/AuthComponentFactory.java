/*
 * Singleton factory whose newComponent returns a new ViewModelFactory on every call; the private
 * constructor leaves INSTANCE as the only way in.
 */
package com.meldenia.coopcomponents.auth;

public final class AuthComponentFactory {
    public static final com.meldenia.coopcomponents.auth.AuthComponentFactory INSTANCE = new com.meldenia.coopcomponents.auth.AuthComponentFactory();

    private AuthComponentFactory() {
    }

    public final ViewModelFactory newComponent() {
        return new ViewModelFactory();
    }
}
