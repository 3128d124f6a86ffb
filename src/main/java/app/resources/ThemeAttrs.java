package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource theme attributes (R.attr) under the names the code uses.
 */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    public static final int registration_registration_logo = R.attr.registration_registration_logo;
    public static final int yourRewardsLogoTint = R.attr.yourRewardsLogoTint;
}
