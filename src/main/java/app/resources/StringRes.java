/*
 * Collects resource identifiers as constants: one is a fixed literal, and the rest are copied from
 * the generated R class, so their values are whatever the build assigns.
 */
package app.resources;

import com.meldenia.mainapp.R;

public final class StringRes {

    public static final int stringId = 0x7f120002;

    // Names the code uses, as resources from src/main/res.
    public static final int app_name = R.string.app_name;
    public static final int bannerContentDescription = R.string.bannerContentDescription;
    public static final int cd_button_done = R.string.cd_button_done;
    /**
     * These two read from R.attr, so they hold theme attribute identifiers rather than string
     * resources.
     */
    public static final int dialogPrimary = R.attr.dialogPrimary;
    public static final int dialogSecondary = R.attr.dialogSecondary;
    public static final int environment_unresolved = R.string.environment_unresolved;
    public static final int first_launch_toggle = R.string.first_launch_toggle;
    public static final int second_launch_toggle = R.string.second_launch_toggle;
    public static final int selected_environment_unresolved = R.string.selected_environment_unresolved;
}
