package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource ids (R.id) under the names the code uses.
 */
public final class MenuIds {
    private MenuIds() {
    }

    public static final int closeItem = R.id.closeItem;
}
