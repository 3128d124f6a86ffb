package iconitem;

import android.graphics.drawable.Drawable;

/**
 * Holds the icon and title of an icon text item.
 */
public final class IconTextItem {
    /**
     * Both fields are null until their setters run, so either getter may return null.
     */
    private Drawable icon;
    private String title;

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
