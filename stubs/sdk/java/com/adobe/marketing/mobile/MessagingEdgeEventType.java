// Stand-in for the Adobe Experience Platform mobile SDK's MessagingEdgeEventType, not the SDK: the interaction kinds the app tracks.
package com.adobe.marketing.mobile;

public enum MessagingEdgeEventType {
    INTERACT,
    TRIGGER
}
