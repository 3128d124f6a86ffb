package presets;

import app.support.t1_2;
import app.resources2.ThemeColors;

/**
 * Constructor is private, so INSTANCE is the only instance. The class holds no state.
 */
public final class TextStylePresets {

    private TextStylePresets() {
    }

    /**
     * buildDefault calls only b and c; the other presets also call e and f.
     */
    public final t1_2 buildDefault() {
        return new t1_2.a_2().b(ThemeColors.primaryColor).c(ThemeColors.secondaryColor).a();
    }

    public final t1_2 buildWide() {
        return (new t1_2.a_2()).b(ThemeColors.wideTitleColor).c(ThemeColors.wideBodyColor).e(ThemeColors.primaryColor).f(ThemeColors.secondaryColor).a();
    }

    public final t1_2 buildCompact() {
        return (new t1_2.a_2()).b(ThemeColors.compactTitleColor).c(ThemeColors.compactBodyColor).e(ThemeColors.compactAccentColor).f(ThemeColors.compactSecondaryAccentColor).a();
    }

    public final t1_2 buildStacked() {
        return (new t1_2.a_2()).b(ThemeColors.primaryColor).c(ThemeColors.secondaryColor).e(ThemeColors.primaryColor).f(ThemeColors.secondaryColor).a();
    }

    public static final TextStylePresets INSTANCE = new TextStylePresets();
}
