package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource integers (R.integer) under the names the code uses.
 */
public final class IntegerIds {
    private IntegerIds() {
    }

    public static final int bannerAnimationDuration = R.integer.bannerAnimationDuration;
    public static final int buttonHeight = R.integer.buttonHeight;
    public static final int buttonHorizontalMargin = R.integer.buttonHorizontalMargin;
    public static final int buttonMargin = R.integer.buttonMargin;
    public static final int dp16 = R.integer.dp16;
    public static final int fadeInDuration = R.integer.fadeInDuration;
    public static final int fadeInStartDelay = R.integer.fadeInStartDelay;
    public static final int postcodeMaxLength = R.integer.postcodeMaxLength;
    public static final int radio_button_padding = R.integer.radio_button_padding;
    public static final int switchPadding = R.integer.switchPadding;
}
