/*
 * Listener for a payment flow's outcomes: an error with its message, a retry, or a cancellation.
 */
package app.payment.callbacks;

public interface PaymentCallbacks {
    void onError(String message);

    void onRetry();

    void onCancel();


}
