package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource drawables (R.drawable) under the names the code uses.
 */
public final class AppDrawables {
    private AppDrawables() {
    }

    public static final int infoIcon = R.drawable.info_icon;
}
