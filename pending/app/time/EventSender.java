package app.time;

import com.adobe.marketing.mobile.d0_2;
import com.adobe.marketing.mobile.f0_2;
import com.adobe.marketing.mobile.g0_2;

public interface EventSender {
    /**
     * Results arrive through g0_2 callbacks rather than return values, as an Integer or a Boolean.
     */
    void dispatchEvents(f0_2[] events, boolean sendImmediately, g0_2<Integer> completionCallback);

    void submitRequest(d0_2 requestData, g0_2<Boolean> completionCallback);
}
