// Stand-in for the Adobe Experience Platform mobile SDK's Messaging extension, not the SDK: push tracking details travel in the intent, and opens and interactions are written to the log (tag "AdobeStandIn") instead of being sent to Adobe.
package com.adobe.marketing.mobile;

import android.content.Intent;
import android.util.Log;

import java.util.Map;

public final class Messaging {
    public static final Class<? extends Extension> EXTENSION = MessagingExtension.class;

    static final String MESSAGE_ID_EXTRA = "adobe_stand_in.message_id";

    private Messaging() {
    }

    private static final class MessagingExtension extends Extension {
    }

    /** Puts the push message id into the intent; false when there is no intent or id. */
    public static boolean addPushTrackingDetails(Intent intent, String messageId, Map<String, String> data) {
        if (intent == null || messageId == null || messageId.isEmpty()) {
            return false;
        }
        intent.putExtra(MESSAGE_ID_EXTRA, messageId);
        return true;
    }

    /** Records the response to the push whose details the intent carries. */
    public static void handleNotificationResponse(Intent intent, boolean applicationOpened, String actionId) {
        String messageId = intent == null ? null : intent.getStringExtra(MESSAGE_ID_EXTRA);
        if (messageId == null) {
            Log.d(MobileCore.LOG_TAG, "notification response without tracking details");
            return;
        }
        Log.d(MobileCore.LOG_TAG, "notification response " + messageId + " opened=" + applicationOpened
                + (actionId == null ? "" : " action=" + actionId));
    }

    static void track(String messageId, String interaction, MessagingEdgeEventType eventType) {
        Log.d(MobileCore.LOG_TAG, "message " + messageId + " " + eventType + " " + interaction);
    }
}
