package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class StringResIds {
    private StringResIds() {
    }

    public static final int ONLINE_SAVER_EXPAND_ADDRESS = R.string.onlineSaverExpandAddress;
    public static final int PRIVATE_ICON = R.string.privateIcon;
    public static final int accessibilityDescription = R.string.accessibilityDescription;
    public static final int iconDescription = R.string.iconDescription;
    public static final int imageContentDescription = R.string.imageContentDescription;
    public static final int imageDescription = R.string.imageDescription;
    public static final int logoDescription = R.string.logoDescription;
}
