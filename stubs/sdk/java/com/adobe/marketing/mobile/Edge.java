// Stand-in for the Adobe Experience Platform mobile SDK's Edge extension, not the SDK: only its class for MobileCore.registerExtensions.
package com.adobe.marketing.mobile;

public final class Edge {
    public static final Class<? extends Extension> EXTENSION = EdgeExtension.class;

    private Edge() {
    }

    private static final class EdgeExtension extends Extension {
    }
}
