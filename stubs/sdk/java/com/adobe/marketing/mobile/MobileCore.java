// Stand-in for the Adobe Experience Platform mobile SDK's MobileCore, not the SDK: it keeps the settings the app gives, calls back at once, and writes each tracking call to the log (tag "AdobeStandIn") instead of sending it to Adobe.
package com.adobe.marketing.mobile;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MobileCore {
    static final String LOG_TAG = "AdobeStandIn";
    private static final String PREFERENCES = "adobe_stand_in";
    private static final String PUSH_IDENTIFIER_KEY = "push_identifier";

    private static volatile Application application;
    private static volatile PrivacyStatus privacyStatus;
    private static volatile LoggingMode logLevel;
    private static volatile String appId;
    private static volatile String pushIdentifier;
    private static volatile boolean lifecycleRunning;
    private static final Set<Class<? extends Extension>> registeredExtensions = new CopyOnWriteArraySet<>();

    private MobileCore() {
    }

    /** The app's preferences for the SDK's stored values, or null before setApplication. */
    static SharedPreferences preferences() {
        Application app = application;
        return app == null ? null : app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setPrivacyStatus(PrivacyStatus status) {
        privacyStatus = status;
        Log.d(LOG_TAG, "privacy status " + status);
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /** Registers the extensions by class, then calls back. */
    @SuppressWarnings("unchecked")
    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<?> completionCallback) {
        if (extensions != null) {
            for (Class<? extends Extension> extension : extensions) {
                if (extension != null && registeredExtensions.add(extension)) {
                    Log.d(LOG_TAG, "registered " + extension.getName());
                }
            }
        }
        if (completionCallback != null) {
            ((AdobeCallback<Object>) completionCallback).call(null);
        }
    }

    public static void configureWithAppID(String id) {
        appId = id;
        Log.d(LOG_TAG, "configured with app id " + id);
    }

    /** Forgets the Experience Cloud ID and the synced identifiers; a new ID is made when next asked. */
    public static void resetIdentities() {
        Identity.reset();
    }

    /** Stores the push token; null clears it. */
    public static void setPushIdentifier(String token) {
        pushIdentifier = token;
        SharedPreferences prefs = preferences();
        if (prefs != null) {
            if (token == null) {
                prefs.edit().remove(PUSH_IDENTIFIER_KEY).apply();
            } else {
                prefs.edit().putString(PUSH_IDENTIFIER_KEY, token).apply();
            }
        }
        Log.d(LOG_TAG, "push identifier " + (token == null ? "cleared" : "set"));
    }

    public static void trackState(String state, Map<String, String> contextData) {
        Log.d(LOG_TAG, "trackState " + state + " " + contextData);
    }

    public static void lifecycleStart(Map<String, String> additionalContextData) {
        if (!lifecycleRunning) {
            lifecycleRunning = true;
            Log.d(LOG_TAG, "lifecycle start " + additionalContextData);
        }
    }

    public static void lifecyclePause() {
        if (lifecycleRunning) {
            lifecycleRunning = false;
            Log.d(LOG_TAG, "lifecycle pause");
        }
    }
}
