package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource dimensions (R.dimen) under the names the code uses.
 */
public final class DimenIds {
    private DimenIds() {
    }

    public static final int CARD_CORNER_RADIUS = R.dimen.cardCornerRadius;
    public static final int CARD_ELEVATION = R.dimen.cardElevation;
    public static final int CONTENT_PADDING = R.dimen.contentPadding;
    public static final int ICON_SPACING = R.dimen.iconSpacing;
    public static final int LEADING_ICON_SIZE = R.dimen.leadingIconSize;
    public static final int LIST_SPACING = R.dimen.listSpacing;
    public static final int TRAILING_ICON_SIZE = R.dimen.trailingIconSize;
}
