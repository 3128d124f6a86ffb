package app.time;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.EventHistoryRequest;
import com.adobe.marketing.mobile.EventHistoryResultHandler;

public interface EventSender {
    /**
     * Results arrive through EventHistoryResultHandler callbacks rather than return values, as an Integer or a Boolean.
     */
    void dispatchEvents(EventHistoryRequest[] events, boolean sendImmediately, EventHistoryResultHandler<Integer> completionCallback);

    void submitRequest(Event requestData, EventHistoryResultHandler<Boolean> completionCallback);
}
