package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource colours (R.color) under the names the code uses.
 */
public final class AppColors {
    private AppColors() {
    }

    public static final int BLACK_PRIMARY = R.color.blackPrimary;
    public static final int BOX_STROKE = R.color.boxStroke;
    public static final int HELPER_TEXT = R.color.helperText;
    public static final int HELPER_TEXT_COLOR = R.color.helperTextColor;
    public static final int HINT_COLOR = R.color.hintColor;
    public static final int HINT_TEXT = R.color.hintText;
    public static final int LINK = R.color.link;
    public static final int PENDING_BACKGROUND = R.color.pendingBackground;
    public static final int SECTION_HEADER = R.color.sectionHeader;
    public static final int boxStrokeColor = R.color.boxStrokeColor;
    public static final int boxStrokeStateColor = R.color.boxStrokeStateColor;
    public static final int bulletColor = R.color.bulletColor;
    public static final int dialogNegativeButtonText = R.color.dialogNegativeButtonText;
    public static final int dialogPositiveButtonText = R.color.dialogPositiveButtonText;
    public static final int dividerBackground = R.color.dividerBackground;
    public static final int errorTextColor = R.color.errorTextColor;
    public static final int helperTextColor = R.color.helperTextColor;
    public static final int highlight = R.color.highlight;
    public static final int highlightColor = R.color.highlightColor;
    public static final int hintColor = R.color.hintColor;
    public static final int linkColor = R.color.linkColor;
    public static final int linkHighlight = R.color.linkHighlight;
    public static final int pendingTransactionBackground = R.color.pendingTransactionBackground;
    public static final int primary = R.color.primary;
    public static final int primaryText = R.color.primaryText;
    public static final int rowBackground = R.color.rowBackground;
    public static final int secondary = R.color.secondary;
    public static final int textColor = R.color.textColor;
}
