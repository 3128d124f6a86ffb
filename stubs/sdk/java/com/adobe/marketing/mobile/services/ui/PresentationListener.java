// Stand-in for the Adobe Experience Platform mobile SDK's PresentationListener, not the SDK.
package com.adobe.marketing.mobile.services.ui;

public interface PresentationListener {
    void onShow(Presentable<?> presentable);

    void onHide(Presentable<?> presentable);

    void onDismiss(Presentable<?> presentable);

    void onContentLoaded(Presentable<?> presentable, PresentationContent presentationContent);

    /** What a presentation loaded. */
    abstract class PresentationContent {
    }
}
