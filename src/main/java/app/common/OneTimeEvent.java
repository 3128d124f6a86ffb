package app.common;

/**
 * The first getContentIfNotHandled call returns the content and every later call returns null;
 * null content also reads as null.
 */
public final class OneTimeEvent< T>{
    private final T content;
    private boolean handled = false;  // Keeps track of whether the event has been handled

    public OneTimeEvent(T content) {
        this.content = content;
    }

    // Returns content if not already handled, null otherwise
    public final T getContentIfNotHandled() {
        if (handled) {
            return null;  // Already handled, return null
        } else {
            handled = true;  // Mark as handled and return the content
            return content;
        }
    }
}
