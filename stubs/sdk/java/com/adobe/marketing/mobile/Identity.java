// Stand-in for the Adobe Experience Platform mobile SDK's Identity extension, not the SDK: the Experience Cloud ID is made on this device once per install (until identities are reset) and synced identifiers are kept in memory.
package com.adobe.marketing.mobile;

import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    private static final String ECID_KEY = "experience_cloud_id";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> syncedIdentifiers = new HashMap<>();
    private static String ecid;
    private static boolean resetPending;

    private Identity() {
    }

    private static final class IdentityExtension extends Extension {
    }

    /** Answers the ID, making and storing it on first use. */
    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        String id = experienceCloudId();
        if (callback != null) {
            callback.call(id);
        }
    }

    public static void syncIdentifiers(Map<String, String> identifiers) {
        if (identifiers == null) {
            return;
        }
        synchronized (Identity.class) {
            syncedIdentifiers.putAll(identifiers);
        }
        Log.d(MobileCore.LOG_TAG, "synced identifiers " + identifiers.keySet());
    }

    private static synchronized String experienceCloudId() {
        SharedPreferences prefs = MobileCore.preferences();
        if (prefs != null && resetPending) {
            prefs.edit().remove(ECID_KEY).apply();
            resetPending = false;
        }
        if (ecid == null && prefs != null) {
            ecid = prefs.getString(ECID_KEY, null);
        }
        if (ecid == null) {
            ecid = newId();
            if (prefs != null) {
                prefs.edit().putString(ECID_KEY, ecid).apply();
            }
        }
        return ecid;
    }

    /** An ID is 38 decimal digits. */
    private static String newId() {
        return String.format("%019d%019d", RANDOM.nextLong() & Long.MAX_VALUE, RANDOM.nextLong() & Long.MAX_VALUE);
    }

    static synchronized void reset() {
        ecid = null;
        syncedIdentifiers.clear();
        SharedPreferences prefs = MobileCore.preferences();
        if (prefs != null) {
            prefs.edit().remove(ECID_KEY).apply();
        } else {
            resetPending = true;
        }
        Log.d(MobileCore.LOG_TAG, "identities reset");
    }
}
