package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class Strings {
    private Strings() {
    }

    public static final int loadingTitle = R.string.loadingTitle;
}
