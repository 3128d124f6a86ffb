package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource theme attributes (R.attr) under the names the code uses.
 */
public final class ThemeResources {
    private ThemeResources() {
    }

    public static final int INFO_BOX_COLOR = R.attr.infoBoxColor;
    public static final int NEGATIVE_BUTTON_STYLE = R.attr.negativeButtonStyle;
    public static final int POSITIVE_BUTTON_STYLE = R.attr.positiveButtonStyle;
}
