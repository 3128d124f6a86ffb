// Stand-in for the Adobe Experience Platform mobile SDK's Lifecycle extension, not the SDK: only its class for MobileCore.registerExtensions.
package com.adobe.marketing.mobile;

public final class Lifecycle {
    public static final Class<? extends Extension> EXTENSION = LifecycleExtension.class;

    private Lifecycle() {
    }

    private static final class LifecycleExtension extends Extension {
    }
}
