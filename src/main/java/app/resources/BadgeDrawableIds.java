package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource drawables (R.drawable) under the names the code uses.
 */
public final class BadgeDrawableIds {
    private BadgeDrawableIds() {
    }

    public static final int badgeIcon = R.drawable.badge_icon;
}
