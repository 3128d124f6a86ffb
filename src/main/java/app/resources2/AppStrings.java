package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class AppStrings {
    private AppStrings() {
    }

    public static final int actionRes = R.string.actionRes;
    public static final int messageRes = R.string.messageRes;
    public static final int titleRes = R.string.titleRes;
}
