// Stand-in for the Adobe Experience Platform mobile SDK's UI Presentable type, not the SDK.
package com.adobe.marketing.mobile.services.ui;

public interface Presentable<T extends Presentation<T>> {
    T getPresentation();
}
