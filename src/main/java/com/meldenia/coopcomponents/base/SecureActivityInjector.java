/*
 * Contract that BaseComponentActivity.inject uses to inject a SessionTimeoutActivity.
 */
package com.meldenia.coopcomponents.base;

public interface SecureActivityInjector {
    void injectSecureActivity(SessionTimeoutActivity sessionTimeoutActivity);
}
