// Stand-in for the Adobe Experience Platform mobile SDK's AdobeCallback, not the SDK.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
