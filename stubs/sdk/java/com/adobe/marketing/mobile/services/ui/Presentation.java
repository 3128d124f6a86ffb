// Stand-in for the Adobe Experience Platform mobile SDK's UI Presentation type, not the SDK.
package com.adobe.marketing.mobile.services.ui;

public interface Presentation<T extends Presentation<T>> {
    String getId();
}
