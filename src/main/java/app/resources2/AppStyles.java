package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource styles and themes (R.style) under the names the code uses.
 */
public final class AppStyles {
    private AppStyles() {
    }

    public static final int COUNTER_OVERFLOW_TEXT = R.style.counterOverflowText;
    public static final int COUNTER_TEXT = R.style.counterText;
    public static final int ERROR_TEXT = R.style.errorText;
    public static final int HELPER_TEXT = R.style.helperText;
    public static final int LeaveAppDialog = R.style.LeaveAppDialog;
    public static final int RadioButtonText = R.style.RadioButtonText;
    public static final int TEXT_INPUT_EDIT_TEXT_STYLE = R.style.textInputEditTextStyle;
    public static final int TEXT_INPUT_LAYOUT = R.style.textInputLayout;
    public static final int TEXT_INPUT_LAYOUT_STYLE = R.style.textInputLayoutStyle;
    public static final int buttonDefaultText = R.style.buttonDefaultText;
    public static final int buttonStyleEightText = R.style.buttonStyleEightText;
    public static final int buttonStyleElevenText = R.style.buttonStyleElevenText;
    public static final int buttonStyleFiveText = R.style.buttonStyleFiveText;
    public static final int buttonStyleFourText = R.style.buttonStyleFourText;
    public static final int buttonStyleNineText = R.style.buttonStyleNineText;
    public static final int buttonStyleOneText = R.style.buttonStyleOneText;
    public static final int buttonStyleSixText = R.style.buttonStyleSixText;
    public static final int buttonStyleThreeText = R.style.buttonStyleThreeText;
    public static final int buttonStyleTwoText = R.style.buttonStyleTwoText;
    public static final int checkboxAlternateText = R.style.checkboxAlternateText;
    public static final int checkboxStyleOneText = R.style.checkboxStyleOneText;
    public static final int checkboxText = R.style.checkboxText;
    public static final int circularButtonText = R.style.circularButtonText;
    public static final int coopTheme = R.style.coopTheme;
    public static final int counterOverflowTextAppearance = R.style.counterOverflowTextAppearance;
    public static final int counterTextAppearance = R.style.counterTextAppearance;
    public static final int defaultTextStyle = R.style.defaultTextStyle;
    public static final int defaultTheme = R.style.defaultTheme;
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int errorTextAppearance = R.style.errorTextAppearance;
    public static final int helperTextAppearance = R.style.helperTextAppearance;
    public static final int inputLayoutStyle = R.style.inputLayoutStyle;
    public static final int languageSetTheme = R.style.languageSetTheme;
    public static final int linkTextStyle = R.style.linkTextStyle;
    public static final int loadingDialog = R.style.loadingDialog;
    public static final int primaryTheme = R.style.primaryTheme;
    public static final int radioButtonText = R.style.radioButtonText;
    public static final int secondaryTheme = R.style.secondaryTheme;
    public static final int smileTheme = R.style.smileTheme;
    public static final int switchTextAppearance = R.style.switchTextAppearance;
    public static final int textStyle0 = R.style.textStyle0;
    public static final int textStyle1 = R.style.textStyle1;
    public static final int textStyle10 = R.style.textStyle10;
    public static final int textStyle11 = R.style.textStyle11;
    public static final int textStyle12 = R.style.textStyle12;
    public static final int textStyle13 = R.style.textStyle13;
    public static final int textStyle14 = R.style.textStyle14;
    public static final int textStyle15 = R.style.textStyle15;
    public static final int textStyle16 = R.style.textStyle16;
    public static final int textStyle17 = R.style.textStyle17;
    public static final int textStyle18 = R.style.textStyle18;
    public static final int textStyle19 = R.style.textStyle19;
    public static final int textStyle2 = R.style.textStyle2;
    public static final int textStyle20 = R.style.textStyle20;
    public static final int textStyle21 = R.style.textStyle21;
    public static final int textStyle22 = R.style.textStyle22;
    public static final int textStyle23 = R.style.textStyle23;
    public static final int textStyle24 = R.style.textStyle24;
    public static final int textStyle25 = R.style.textStyle25;
    public static final int textStyle26 = R.style.textStyle26;
    public static final int textStyle27 = R.style.textStyle27;
    public static final int textStyle28 = R.style.textStyle28;
    public static final int textStyle29 = R.style.textStyle29;
    public static final int textStyle3 = R.style.textStyle3;
    public static final int textStyle30 = R.style.textStyle30;
    public static final int textStyle4 = R.style.textStyle4;
    public static final int textStyle6 = R.style.textStyle6;
    public static final int textStyle7 = R.style.textStyle7;
    public static final int textStyle8 = R.style.textStyle8;
    public static final int textStyle9 = R.style.textStyle9;
    public static final int themeDefault = R.style.themeDefault;
    public static final int themeLanguageSet = R.style.themeLanguageSet;
}
