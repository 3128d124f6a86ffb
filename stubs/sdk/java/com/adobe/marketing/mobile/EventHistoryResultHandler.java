// Stand-in for the Adobe Experience Platform mobile SDK's EventHistoryResultHandler, not the SDK.
package com.adobe.marketing.mobile;

public interface EventHistoryResultHandler<T> {
    void call(T value);
}
