/*
 * Supplies four NavOptions presets, each built new on every call by passing ThemeColors fields to
 * the builder as animation resource ids. The class has no state.
 */
package presets;

import androidx.navigation.NavOptions;
import app.resources2.ThemeColors;

public final class TextStylePresets {

    private TextStylePresets() {
    }

    /**
     * buildDefault calls only setEnterAnim and setExitAnim; the other presets also call setPopEnterAnim and setPopExitAnim.
     */
    public static NavOptions buildDefault() {
        return new NavOptions.Builder().setEnterAnim(ThemeColors.primaryColor).setExitAnim(ThemeColors.secondaryColor).build();
    }

    public static NavOptions buildWide() {
        // Wide uses its own enter and exit values but pops with the same pair that buildDefault
        // uses to enter and exit.
        return (new NavOptions.Builder()).setEnterAnim(ThemeColors.wideTitleColor).setExitAnim(ThemeColors.wideBodyColor).setPopEnterAnim(ThemeColors.primaryColor).setPopExitAnim(ThemeColors.secondaryColor).build();
    }

    public static NavOptions buildCompact() {
        return (new NavOptions.Builder()).setEnterAnim(ThemeColors.compactTitleColor).setExitAnim(ThemeColors.compactBodyColor).setPopEnterAnim(ThemeColors.compactAccentColor).setPopExitAnim(ThemeColors.compactSecondaryAccentColor).build();
    }

    public static NavOptions buildStacked() {
        // Uses the same values as buildDefault, with that enter and exit pair repeated for the pop
        // transitions.
        return (new NavOptions.Builder()).setEnterAnim(ThemeColors.primaryColor).setExitAnim(ThemeColors.secondaryColor).setPopEnterAnim(ThemeColors.primaryColor).setPopExitAnim(ThemeColors.secondaryColor).build();
    }

    /**
     * Shared instance made through the private constructor. It carries no fields, since every
     * preset method is static.
     */
    public static final TextStylePresets INSTANCE = new TextStylePresets();
}
