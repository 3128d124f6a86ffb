package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource ids (R.id) under the names the code uses.
 */
public final class SheetIds {
    private SheetIds() {
    }

    public static final int bottomSheet = R.id.bottomSheet;
}
