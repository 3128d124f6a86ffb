/*
 * Holds the app's Jetpack Compose colors as static fields built once at class load, each from a
 * packed integer passed to ColorKt.Color, and exposes each through a static getter. Compose's
 * Color is a value class, so from Java every value appears as a raw long. Many fields share one
 * value under different names. Changing one literal does not change its twins, so a shared color
 * has to be edited in every field that repeats it.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

public final class ThemeColors {

    /**
     * None of the three brand values is repeated by any other field.
     */
    private static final long brandPrimary = ColorKt.Color(4278199907L);
    private static final long brandSecondary = ColorKt.Color(4278229452L);
    private static final long brandAccent = ColorKt.Color(4278219980L);

    private static final long surfaceLight = ColorKt.Color(4292484648L);
    /**
     * surfaceLight equals placeholderGray, and statusSuccess equals iconGray and navyDeep;
     * statusError is unique.
     */
    private static final long statusError = ColorKt.Color(4294954240L);
    private static final long statusSuccess = ColorKt.Color(4281761556L);

    /**
     * These three reappear further down: black as inkBlack, textDark as iconSlate and grayMid, and
     * textMuted as grayLight.
     */
    private static final long black = ColorKt.Color(4278190080L);
    private static final long textDark = ColorKt.Color(4278585869L);
    private static final long textMuted = ColorKt.Color(4281479987L);

    /**
     * borderLight's value is used by four fields in all, together with dividerTint, greenSoft and
     * violetTint. borderMedium matches mintTint, and backgroundSoft matches skyTint.
     */
    private static final long borderLight = ColorKt.Color(4285953654L);
    private static final long borderMedium = ColorKt.Color(4289704371L);
    private static final long backgroundSoft = ColorKt.Color(4292994277L);

    /**
     * backgroundMuted and overlayDim are unique; white is repeated by paleIvory.
     */
    private static final long backgroundMuted = ColorKt.Color(4294638330L);
    private static final long white = ColorKt.Color(4294967295L);
    private static final long overlayDim = ColorKt.Color(4294113791L);

    private static final long highlightWarm = ColorKt.Color(4294963955L);
    /**
     * The literal has no L suffix, so it is an int, unlike the long literals most fields use;
     * clearWhite repeats it.
     */
    private static final long glassWhite = ColorKt.Color(16777215);
    private static final long shadowSoft = ColorKt.Color(2163931898L);

    private static final long dividerTint = ColorKt.Color(4285953654L);
    private static final long linkBlue = ColorKt.Color(4294966514L);
    /**
     * Another int literal, repeated by cyanTint.
     */
    private static final long chipCream = ColorKt.Color(1979711487);
    private static final long iconGray = ColorKt.Color(4281761556L);
    private static final long iconSlate = ColorKt.Color(4278585869L);

    private static final long surfaceCard = ColorKt.Color(4294440951L);
    private static final long tagPeach = ColorKt.Color(4293129469L);

    private static final long hoverTint = ColorKt.Color(4291962749L);
    /**
     * focusRing, outlineGray and slateLine carry one shared value.
     */
    private static final long focusRing = ColorKt.Color(4280129447L);
    private static final long outlineGray = ColorKt.Color(4280129447L);
    private static final long placeholderGray = ColorKt.Color(4292484648L);
    private static final long noticeBlue = ColorKt.Color(4294822418L);

    /**
     * From here most fields repeat values defined above; for example, navyDeep equals
     * statusSuccess and paleIvory equals white. Only sandTint, roseTint, teal and plumTint are new
     * in the rest of the list.
     */
    private static final long navyDeep = ColorKt.Color(4281761556L);
    private static final long inkBlack = ColorKt.Color(4278190080L);
    private static final long grayMid = ColorKt.Color(4278585869L);
    private static final long grayLight = ColorKt.Color(4281479987L);
    private static final long greenSoft = ColorKt.Color(4285953654L);
    private static final long mintTint = ColorKt.Color(4289704371L);
    private static final long skyTint = ColorKt.Color(4292994277L);
    private static final long sandTint = ColorKt.Color(4294506744L);
    private static final long paleIvory = ColorKt.Color(4294967295L);
    private static final long clearWhite = ColorKt.Color(16777215);

    private static final long roseTint = ColorKt.Color(4294833914L);
    private static final long blushTint = ColorKt.Color(4294963955L);
    private static final long indigoDark = ColorKt.Color(2163931898L);
    private static final long violetTint = ColorKt.Color(4285953654L);
    private static final long amberTint = ColorKt.Color(4294966514L);
    private static final long cyanTint = ColorKt.Color(1979711487);
    private static final long slateLine = ColorKt.Color(4280129447L);
    private static final long coralTint = ColorKt.Color(4294440951L);
    private static final long teal = ColorKt.Color(4281479730L);
    private static final long goldTint = ColorKt.Color(4293129469L);
    private static final long plumTint = ColorKt.Color(4288159068L);

    /**
     * Getters return the stored primitive unchanged, so repeated calls give the same value and
     * allocate nothing.
     */
    public static long getInkBlack() {
        return inkBlack;
    }

    public static long getOutlineGray() {
        return outlineGray;
    }

    public static long getPlaceholderGray() {
        return placeholderGray;
    }

    public static long getHoverTint() {
        return hoverTint;
    }

    public static long getFocusRing() {
        return focusRing;
    }

    public static long getNavyDeep() {
        return navyDeep;
    }

    public static long getNoticeBlue() {
        return noticeBlue;
    }

    public static long getPaleIvory() {
        return paleIvory;
    }

    public static long getIndigoDark() {
        return indigoDark;
    }

    public static long getGrayLight() {
        return grayLight;
    }

    public static long getGrayMid() {
        return grayMid;
    }

    public static long getGreenSoft() {
        return greenSoft;
    }

    public static long getMintTint() {
        return mintTint;
    }

    public static long getSkyTint() {
        return skyTint;
    }

    public static long getSandTint() {
        return sandTint;
    }

    public static long getRoseTint() {
        return roseTint;
    }

    public static long getBlushTint() {
        return blushTint;
    }

    public static long getPlumTint() {
        return plumTint;
    }

    public static long getGoldTint() {
        return goldTint;
    }

    public static long getSlateLine() {
        return slateLine;
    }

    public static long getAmberTint() {
        return amberTint;
    }

    public static long getTeal() {
        return teal;
    }

    public static long getClearWhite() {
        return clearWhite;
    }

    public static long getCyanTint() {
        return cyanTint;
    }

    public static long getVioletTint() {
        return violetTint;
    }

    public static long getSurfaceCard() {
        return surfaceCard;
    }

    public static long getBlack() {
        return black;
    }

    public static long getBrandAccent() {
        return brandAccent;
    }

    public static long getSurfaceLight() {
        return surfaceLight;
    }

    public static long getBrandPrimary() {
        return brandPrimary;
    }

    public static long getBrandSecondary() {
        return brandSecondary;
    }

    public static long getStatusSuccess() {
        return statusSuccess;
    }

    public static long getStatusError() {
        return statusError;
    }

    public static long getWhite() {
        return white;
    }

    public static long getShadowSoft() {
        return shadowSoft;
    }

    public static long getTextMuted() {
        return textMuted;
    }

    public static long getTextDark() {
        return textDark;
    }

    public static long getBorderLight() {
        return borderLight;
    }

    public static long getBorderMedium() {
        return borderMedium;
    }

    public static long getBackgroundSoft() {
        return backgroundSoft;
    }

    public static long getBackgroundMuted() {
        return backgroundMuted;
    }

    public static long getOverlayDim() {
        return overlayDim;
    }

    public static long getHighlightWarm() {
        return highlightWarm;
    }

    public static long getTagPeach() {
        return tagPeach;
    }

    public static long getIconGray() {
        return iconGray;
    }

    public static long getLinkBlue() {
        return linkBlue;
    }

    public static long getIconSlate() {
        return iconSlate;
    }

    /**
     * Returns the value built from the int literal, the same as getClearWhite.
     */
    public static long getGlassWhite() {
        return glassWhite;
    }

    public static long getChipCream() {
        return chipCream;
    }

    public static long getDividerTint() {
        return dividerTint;
    }

    public static long getCoralTint() {
        return coralTint;
    }
}
