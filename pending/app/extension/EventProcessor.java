package app.extension;

import java.util.concurrent.ExecutionException;

public interface EventProcessor {
    /**
     * May block; callers handle interruption and failures wrapped as ExecutionException.
     */
    com.adobe.marketing.mobile.d0_2 process(com.adobe.marketing.mobile.d0_2 input) throws InterruptedException, ExecutionException;
}
