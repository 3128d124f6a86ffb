package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource ids (R.id) under the names the code uses.
 */
public final class ToolbarIds {
    private ToolbarIds() {
    }

    public static final int CLOSE = R.id.close;
}
