// Stand-in for the Adobe Experience Platform mobile SDK's Target extension, not the SDK: there is no Target server here, so every location answers with the default content its request carries.
package com.adobe.marketing.mobile;

import android.util.Log;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetRequest;

import java.util.List;

public final class Target {
    public static final Class<? extends Extension> EXTENSION = TargetExtension.class;

    private Target() {
    }

    private static final class TargetExtension extends Extension {
    }

    /** Each request's callback gets that request's default content (null when it has none). */
    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null) {
            return;
        }
        for (TargetRequest request : requests) {
            if (request == null) {
                continue;
            }
            Log.d(MobileCore.LOG_TAG, "retrieveLocationContent " + request.getMboxName());
            AdobeCallback<String> callback = request.getContentCallback();
            if (callback != null) {
                callback.call(request.getDefaultContent());
            }
        }
    }
}
