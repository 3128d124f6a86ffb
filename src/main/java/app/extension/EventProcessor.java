/*
 * Declares a one-method contract that turns one Adobe Mobile Event into another and may throw
 * InterruptedException or ExecutionException.
 */
package app.extension;

import java.util.concurrent.ExecutionException;

public interface EventProcessor {
    com.adobe.marketing.mobile.Event process(com.adobe.marketing.mobile.Event input) throws InterruptedException, ExecutionException;
}
