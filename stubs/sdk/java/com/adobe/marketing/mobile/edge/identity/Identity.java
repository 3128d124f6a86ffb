// Stand-in for the Adobe Experience Platform mobile SDK's Edge Identity extension, not the SDK: only its class for MobileCore.registerExtensions.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.Extension;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;

    private Identity() {
    }

    private static final class IdentityExtension extends Extension {
    }
}
