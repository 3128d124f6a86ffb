// Stand-in for the Adobe Experience Platform mobile SDK's InAppMessage presentation, not the SDK.
package com.adobe.marketing.mobile.services.ui;

import com.adobe.marketing.mobile.services.ui.message.InAppMessageEventHandler;

public interface InAppMessage extends Presentation<InAppMessage> {
    InAppMessageEventHandler getEventHandler();
}
