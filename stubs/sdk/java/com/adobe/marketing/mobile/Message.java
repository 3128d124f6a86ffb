// Stand-in for the Adobe Experience Platform mobile SDK's in-app Message, not the SDK: tracking goes to the stand-in Messaging log.
package com.adobe.marketing.mobile;

public class Message {
    private final String id;

    public Message(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void track(String interaction, MessagingEdgeEventType eventType) {
        Messaging.track(id, interaction, eventType);
    }
}
