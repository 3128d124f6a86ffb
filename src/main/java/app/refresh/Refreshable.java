/*
 * Contract for objects exposing a single no-argument refresh action.
 */
package app.refresh;

public interface Refreshable {
    void refresh();
}
