/*
 * Callback with no arguments, fired when an action occurs.
 */
package app.common.listeners;

public interface ActionListener {
    void onAction();
}
