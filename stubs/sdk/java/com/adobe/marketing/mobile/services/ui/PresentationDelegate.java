// Stand-in for the Adobe Experience Platform mobile SDK's PresentationDelegate, not the SDK.
package com.adobe.marketing.mobile.services.ui;

public interface PresentationDelegate extends PresentationListener {
    boolean canShow(Presentable<?> presentable);
}
