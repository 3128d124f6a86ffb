/*
 * Holds a mutable icon, title and count, each read and written through its own accessor; count
 * starts at 0 and the other two at null.
 */
package model;

import android.graphics.drawable.Drawable;

public final class DrawableItem {

    private Drawable icon;
    private String title;
    private int count;

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
