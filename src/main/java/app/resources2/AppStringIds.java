package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class AppStringIds {
    private AppStringIds() {
    }

    public static final int dialogButtonLabel = R.string.dialogButtonLabel;
    public static final int dialogMessage = R.string.dialogMessage;
    public static final int dialogTitle = R.string.dialogTitle;
}
