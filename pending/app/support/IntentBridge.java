/*
 * Forwards an Intent to IntentRequests.fromIntent and returns the IntentRequest it builds,
 * unchanged.
 */
package app.support;

import android.content.Intent;

public final class IntentBridge {
    public static final IntentRequest parseRequest(Intent intent) {
        return IntentRequests.fromIntent(intent);
    }
}
