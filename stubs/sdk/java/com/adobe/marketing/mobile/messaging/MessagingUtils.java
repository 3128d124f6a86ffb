// Stand-in for the Adobe Experience Platform mobile SDK's MessagingUtils, not the SDK: the message of a presented in-app message is identified by its presentation id.
package com.adobe.marketing.mobile.messaging;

import com.adobe.marketing.mobile.Message;
import com.adobe.marketing.mobile.services.ui.InAppMessage;
import com.adobe.marketing.mobile.services.ui.Presentable;

public final class MessagingUtils {
    private MessagingUtils() {
    }

    public static Message getMessageForPresentable(Presentable<InAppMessage> presentable) {
        if (presentable == null || presentable.getPresentation() == null) {
            return null;
        }
        return new Message(presentable.getPresentation().getId());
    }
}
