/*
 * Enumerates four authentication outcomes, each paired with a fixed text label that getLabel
 * returns; for example AuthCanceled gives "Cancelled".
 */
package com.meldenia.coopcomponents.auth;

public enum AuthStatus {
    AuthFailed("Failed"),

    AuthError("Error"),

    AuthSuccess("Success"),

    AuthCanceled("Cancelled");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String label;

    AuthStatus(String label)
    {
        this.label = label;
    }

    public final String getLabel()
    {
        return label;
    }
}
