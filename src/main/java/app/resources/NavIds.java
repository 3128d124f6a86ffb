package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource ids (R.id) under the names the code uses.
 */
public final class NavIds {
    private NavIds() {
    }

    public static final int MORE_NAV_ID = R.id.moreNavId;
}
