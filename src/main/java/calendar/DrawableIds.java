/*
 * Drawable resource IDs as int constants: four fixed literals and two read from the generated R
 * class.
 */
package calendar;

import com.meldenia.mainapp.R;

public final class DrawableIds {
    public static final int ICON_FIRST = 2131231050;
    public static final int ICON_SECOND = 2131231061;
    public static final int ICON_THIRD = 2131231063;
    public static final int ICON_FOURTH = 2131231178;

    // Names the code uses, as resources from src/main/res.
    public static final int bulletIcon = R.drawable.bullet_icon;
    public static final int titleIcon = R.drawable.title_icon;
}
