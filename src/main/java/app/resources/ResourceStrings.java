package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static final int passnumberContentDescription = R.string.passnumberContentDescription;
}
