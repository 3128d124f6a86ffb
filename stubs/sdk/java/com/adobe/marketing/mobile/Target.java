// Stand-in for the Adobe Experience Platform mobile SDK's Target extension, not the SDK: there is no Target server here, so it holds the content of the mboxes the app asks for (under the app's own configuration's mbox names, as a Target workspace would) and answers each request from that; an mbox it holds nothing for gets the request's default content.
package com.adobe.marketing.mobile;

import android.util.Log;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetRequest;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Target {
    public static final Class<? extends Extension> EXTENSION = TargetExtension.class;

    /** The content of each mbox, by its name: a banner with its image, link, link type, title and alternative text. */
    private static final Map<String, String> CONTENT = new HashMap<>();

    static {
        CONTENT.put("mob_kony_frmTestNativeInternal_Top", banner("https://www.bank.example/images/banners/profile.png", "frmMyProfile",
                "INTERNAL", "Your profile", "Check the details we hold for you"));
        CONTENT.put("mob_kony_frmTestNativeInternalBrowser_Top", banner("https://www.bank.example/images/banners/savings.png",
                "https://www.bank.example/products/savings", "INTERNAL_BROWSER", "Savings accounts", "Find a savings account that suits you"));
        CONTENT.put("mob_kony_frmTestNativeExternalBrowser", banner("https://www.bank.example/images/banners/help.png",
                "https://www.bank.example/help", "EXTERNAL", "Help and support", "Find answers to common questions"));
    }

    private Target() {
    }

    private static final class TargetExtension extends Extension {
    }

    private static String banner(String imageUrl, String link, String linkType, String title, String altText) {
        JsonObject banner = new JsonObject();
        banner.addProperty("image_url", imageUrl);
        banner.addProperty("link", link);
        banner.addProperty("link_type", linkType);
        banner.addProperty("title", title);
        banner.addProperty("alt_text", altText);
        JsonObject content = new JsonObject();
        content.add("banner", banner);
        return content.toString();
    }

    /** Each request's callback gets the content held for its mbox, or else the request's default content (null when it has none). */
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
                callback.call(CONTENT.getOrDefault(request.getMboxName(), request.getDefaultContent()));
            }
        }
    }
}
