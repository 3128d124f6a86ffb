/*
 * Callback interface with a single no-argument onIdleTimeout method.
 */
package com.meldenia.coopcomponents.base;

public interface IdleTimeoutListener {
    void onIdleTimeout();
}
