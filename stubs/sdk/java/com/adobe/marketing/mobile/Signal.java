// Stand-in for the Adobe Experience Platform mobile SDK's Signal extension, not the SDK: only its class for MobileCore.registerExtensions.
package com.adobe.marketing.mobile;

public final class Signal {
    public static final Class<? extends Extension> EXTENSION = SignalExtension.class;

    private Signal() {
    }

    private static final class SignalExtension extends Extension {
    }
}
