package calendar;

import com.meldenia.mainapp.R;

/**
 * This is a plain int literal, and nothing here recomputes it.
 */
public final class StyleIds {
    public static final int RESOURCE_ID = 2131755008;

    // Names the code uses, as resources from src/main/res.
    public static final int MENU_BOTTOM_NAVIGATION_ITEM_STYLE = R.menu.menu_bottom_navigation_item_style;
}
