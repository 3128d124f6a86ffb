package app.callback;

/**
 * Single-method listener with no result or error argument.
 */
public interface Callback {
    void onCompleted();
}
