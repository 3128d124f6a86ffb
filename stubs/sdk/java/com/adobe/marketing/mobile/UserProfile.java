// Stand-in for the Adobe Experience Platform mobile SDK's UserProfile extension, not the SDK: only its class for MobileCore.registerExtensions.
package com.adobe.marketing.mobile;

public final class UserProfile {
    public static final Class<? extends Extension> EXTENSION = UserProfileExtension.class;

    private UserProfile() {
    }

    private static final class UserProfileExtension extends Extension {
    }
}
