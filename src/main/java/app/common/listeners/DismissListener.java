/*
 * Callback with no arguments, fired on dismissal.
 */
package app.common.listeners;

public interface DismissListener {
    void onDismiss();
}
