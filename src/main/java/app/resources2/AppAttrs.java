package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource theme attributes (R.attr) under the names the code uses.
 */
public final class AppAttrs {
    private AppAttrs() {
    }

    public static final int hintTextColor = R.attr.hintTextColor;
}
