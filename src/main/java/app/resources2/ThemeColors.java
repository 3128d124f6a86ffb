package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource animations (R.anim) under the names the code uses.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static final int ENTER_ANIM = R.anim.enter_animation;
    public static final int ENTER_ANIMATION = R.anim.enter_animation;
    public static final int EXIT_ANIM = R.anim.exit_animation;
    public static final int EXIT_ANIMATION = R.anim.exit_animation;
    public static final int RESUME_ANIMATION = R.anim.resume_animation;
    public static final int RETURN_ENTER_ANIM = R.anim.resume_animation;
    public static final int compactAccentColor = R.anim.nav_compact_pop_enter;
    public static final int compactBodyColor = R.anim.nav_compact_exit;
    public static final int compactSecondaryAccentColor = R.anim.nav_compact_pop_exit;
    public static final int compactTitleColor = R.anim.nav_compact_enter;
    public static final int enterAnim = R.anim.enter_animation;
    public static final int enterRestoredAnim = R.anim.resume_animation;
    public static final int exitAnim = R.anim.exit_animation;
    public static final int primaryColor = R.anim.nav_enter;
    public static final int secondaryColor = R.anim.nav_exit;
    public static final int wideBodyColor = R.anim.nav_wide_exit;
    public static final int wideTitleColor = R.anim.nav_wide_enter;
}
