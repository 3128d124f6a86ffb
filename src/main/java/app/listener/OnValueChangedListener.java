/*
 * Callback receiving a new boolean value together with an int position.
 */
package app.listener;

public interface OnValueChangedListener {
    public void onValueChanged(boolean newValue, int position);
}
