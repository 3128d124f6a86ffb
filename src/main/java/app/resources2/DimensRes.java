package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource dimensions (R.dimen) under the names the code uses.
 */
public final class DimensRes {
    private DimensRes() {
    }

    public static final int A = R.dimen.a;
    public static final int AMOUNT_PRIMARY_SIZE = R.dimen.amountPrimarySize;
    public static final int AMOUNT_SECONDARY_SIZE = R.dimen.amountSecondarySize;
    public static final int AMOUNT_TEXT_SIZE = R.dimen.amountTextSize;
    public static final int AMOUNT_TEXT_STYLE = R.dimen.amountTextStyle;
    public static final int B = R.dimen.b;
    public static final int C = R.dimen.c;
    public static final int INPUT_TEXT_SIZE = R.dimen.inputTextSize;
    public static final int VERTICAL_MARGIN = R.dimen.verticalMargin;
    public static final int amountDecimalSize = R.dimen.amountDecimalSize;
    public static final int amountIntegerSize = R.dimen.amountIntegerSize;
    public static final int amountLargeTextSize = R.dimen.amountLargeTextSize;
    public static final int amountPrimaryTextSize = R.dimen.amountPrimaryTextSize;
    public static final int amountSecondaryTextSize = R.dimen.amountSecondaryTextSize;
    public static final int amountSmallTextSize = R.dimen.amountSmallTextSize;
    public static final int appImageSize = R.dimen.appImageSize;
    public static final int badgeIconSize = R.dimen.badgeIconSize;
    public static final int bannerHorizontalPadding = R.dimen.bannerHorizontalPadding;
    public static final int bannerTopPadding = R.dimen.bannerTopPadding;
    public static final int bottomMBoxHeight = R.dimen.bottomMBoxHeight;
    public static final int bottomMBoxMargin = R.dimen.bottomMBoxMargin;
    public static final int bottomSpacing = R.dimen.bottomSpacing;
    public static final int boxStrokeWidth = R.dimen.boxStrokeWidth;
    public static final int buttonCornerRadius = R.dimen.buttonCornerRadius;
    public static final int buttonTextPadding = R.dimen.buttonTextPadding;
    public static final int buttonTextSize = R.dimen.buttonTextSize;
    public static final int cardElevation = R.dimen.cardElevation;
    public static final int contentPadding = R.dimen.contentPadding;
    public static final int content_spacing = R.dimen.content_spacing;
    public static final int cornerRadius = R.dimen.cornerRadius;
    public static final int d = R.dimen.d;
    public static final int detailSpacing = R.dimen.detailSpacing;
    public static final int dialogButtonSpacing = R.dimen.dialogButtonSpacing;
    public static final int dialogContentSpacing = R.dimen.dialogContentSpacing;
    public static final int dialogPadding = R.dimen.dialogPadding;
    public static final int dividerHeight = R.dimen.dividerHeight;
    public static final int drawablePadding = R.dimen.drawablePadding;
    public static final int editTextSize = R.dimen.editTextSize;
    public static final int editTextSizeLarge = R.dimen.editTextSizeLarge;
    public static final int error_icon_end_padding = R.dimen.error_icon_end_padding;
    public static final int error_icon_size = R.dimen.error_icon_size;
    public static final int headerSpacing = R.dimen.headerSpacing;
    public static final int horizontalPadding = R.dimen.horizontalPadding;
    public static final int itemPadding = R.dimen.itemPadding;
    public static final int itemSpacing = R.dimen.itemSpacing;
    public static final int itemVerticalPadding = R.dimen.itemVerticalPadding;
    public static final int labelLetterSpacing = R.dimen.labelLetterSpacing;
    public static final int labelTextSize = R.dimen.labelTextSize;
    public static final int linkButtonTextSize = R.dimen.linkButtonTextSize;
    public static final int mBoxPadding = R.dimen.mBoxPadding;
    public static final int mboxHorizontalMargin = R.dimen.mboxHorizontalMargin;
    public static final int navigationBarElevation = R.dimen.navigationBarElevation;
    public static final int paddingLarge = R.dimen.paddingLarge;
    public static final int paddingMedium = R.dimen.paddingMedium;
    public static final int padding_horizontal = R.dimen.padding_horizontal;
    public static final int padding_vertical = R.dimen.padding_vertical;
    public static final int primaryButtonBorderWidth = R.dimen.primaryButtonBorderWidth;
    public static final int screenVerticalPadding = R.dimen.screenVerticalPadding;
    public static final int screen_padding = R.dimen.screen_padding;
    public static final int searchIconSize = R.dimen.searchIconSize;
    public static final int search_text_size = R.dimen.search_text_size;
    public static final int secondaryButtonBorderWidth = R.dimen.secondaryButtonBorderWidth;
    public static final int sectionSpacing = R.dimen.sectionSpacing;
    public static final int sheetCornerRadius = R.dimen.sheetCornerRadius;
    public static final int spacingLarge = R.dimen.spacingLarge;
    public static final int spacingMedium = R.dimen.spacingMedium;
    public static final int spacing_medium = R.dimen.spacing_medium;
    public static final int spacing_paragraph = R.dimen.spacing_paragraph;
    public static final int spacing_section = R.dimen.spacing_section;
    public static final int spinnerCornerRadius = R.dimen.spinnerCornerRadius;
    public static final int spinnerPadding = R.dimen.spinnerPadding;
    public static final int spinnerSize = R.dimen.spinnerSize;
    public static final int spinnerStrokeWidth = R.dimen.spinnerStrokeWidth;
    public static final int stripHeight = R.dimen.stripHeight;
    public static final int toggle_description_indent = R.dimen.toggle_description_indent;
    public static final int toggle_icon_size = R.dimen.toggle_icon_size;
    public static final int toggle_info_box_spacing = R.dimen.toggle_info_box_spacing;
    public static final int toggle_item_horizontal_padding = R.dimen.toggle_item_horizontal_padding;
    public static final int toggle_item_top_padding = R.dimen.toggle_item_top_padding;
    public static final int toggle_switch_height = R.dimen.toggle_switch_height;
    public static final int topMBoxHeight = R.dimen.topMBoxHeight;
    public static final int topMBoxMargin = R.dimen.topMBoxMargin;
    public static final int v = R.dimen.v;
    public static final int verticalPadding = R.dimen.verticalPadding;
    public static final int w = R.dimen.w;
}
