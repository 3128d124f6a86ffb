package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class AuthStrings {
    private AuthStrings() {
    }

    public static final int loggingInFormat = R.string.loggingInFormat;
}
