// Stand-in for the Adobe Experience Platform mobile SDK's Assurance extension, not the SDK: only its class for MobileCore.registerExtensions.
package com.adobe.marketing.mobile;

public final class Assurance {
    public static final Class<? extends Extension> EXTENSION = AssuranceExtension.class;

    private Assurance() {
    }

    private static final class AssuranceExtension extends Extension {
    }
}
