package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class StringIds {
    private StringIds() {
    }

    public static final int closeButtonLabel = R.string.closeButtonLabel;
    public static final int networkErrorMessage = R.string.networkErrorMessage;
    public static final int networkErrorTitle = R.string.networkErrorTitle;
}
