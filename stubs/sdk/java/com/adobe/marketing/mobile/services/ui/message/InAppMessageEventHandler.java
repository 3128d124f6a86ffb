// Stand-in for the Adobe Experience Platform mobile SDK's InAppMessageEventHandler, not the SDK: the bridge to an in-app message's web content.
package com.adobe.marketing.mobile.services.ui.message;

import com.adobe.marketing.mobile.AdobeCallback;

public interface InAppMessageEventHandler {
    void handleJavascriptMessage(String handlerName, AdobeCallback<String> callback);

    void evaluateJavascript(String jsContent, AdobeCallback<String> callback);
}
