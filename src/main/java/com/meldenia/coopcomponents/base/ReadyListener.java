/*
 * Callback interface with a single no-argument onReady method.
 */
package com.meldenia.coopcomponents.base;

public interface ReadyListener {
    void onReady();
}
