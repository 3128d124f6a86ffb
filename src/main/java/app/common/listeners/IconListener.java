/*
 * Callback asked to set an icon by resource id, given a Context.
 */
package app.common.listeners;

import android.content.Context;

public interface IconListener {
    void setIcon(int iconResId, Context context);
}
