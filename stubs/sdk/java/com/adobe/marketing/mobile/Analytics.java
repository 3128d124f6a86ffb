// Stand-in for the Adobe Experience Platform mobile SDK's Analytics extension, not the SDK: only its class for MobileCore.registerExtensions.
package com.adobe.marketing.mobile;

public final class Analytics {
    public static final Class<? extends Extension> EXTENSION = AnalyticsExtension.class;

    private Analytics() {
    }

    private static final class AnalyticsExtension extends Extension {
    }
}
