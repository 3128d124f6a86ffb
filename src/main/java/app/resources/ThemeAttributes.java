package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource theme attributes (R.attr) under the names the code uses.
 */
public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    public static final int highlightColor = R.attr.highlightColor;
}
