package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource theme attributes (R.attr), colours (R.color), styles and themes (R.style) under the names the code uses.
 */
public final class AccountReviewConstants {
    private AccountReviewConstants() {
    }

    public static final int BACKGROUND_DEFAULT = R.color.backgroundDefault;
    public static final int BACKGROUND_REVIEW = R.color.backgroundReview;
    public static final int CANCEL_BUTTON_ID = R.attr.cancelButtonId;
    public static final int CONFIRM_BUTTON_ID = R.attr.confirmButtonId;
    public static final int END_ICON_TINT = R.attr.endIconTint;
    public static final int FOCUSED_HINT_COLOR = R.attr.focusedHintColor;
    public static final int HIGHLIGHTED_CONTACT_US_STRING = R.attr.highlightedContactUsString;
    public static final int HIGHLIGHT_COLOR = R.attr.highlightColor;
    public static final int HIGHLIGHT_COLOUR_ATTR = R.attr.highlightColourAttr;
    public static final int HINT_COLOR_ATTR = R.attr.hintColorAttr;
    public static final int LINK_COLOR_ATTR = R.attr.linkColorAttr;
    public static final int MONEY_IN_COLOR = R.attr.moneyInColor;
    public static final int MONEY_OUT_COLOR = R.attr.moneyOutColor;
    public static final int NEGATIVE_BUTTON_COLOR = R.attr.negativeButtonColor;
    public static final int POSITIVE_BUTTON_COLOR = R.attr.positiveButtonColor;
    public static final int PRIMARY_TYPEFACE_ATTR = R.attr.primaryTypefaceAttr;
    public static final int SECONDARY_TYPEFACE_ATTR = R.attr.secondaryTypefaceAttr;
    public static final int T = R.attr.historyTextColor;
    public static final int accountInformationIcon = R.attr.accountInformationIcon;
    public static final int additionalCardholderIcon = R.attr.additionalCardholderIcon;
    public static final int alertButtonColor = R.attr.alertButtonColor;
    public static final int alternateLoaderDrawable = R.attr.alternateLoaderDrawable;
    public static final int background_alternate = R.color.background_alternate;
    public static final int background_default = R.color.background_default;
    public static final int balanceTransferIcon = R.attr.balanceTransferIcon;
    public static final int blueTextColorAttr = R.attr.blueTextColorAttr;
    public static final int boldTextColor = R.attr.boldTextColor;
    public static final int boldTextColorAttr = R.attr.boldTextColorAttr;
    public static final int borrowMoreIcon = R.attr.borrowMoreIcon;
    public static final int businessAccountsIcon = R.attr.businessAccountsIcon;
    public static final int cancelPaymentNegative = R.attr.cancelPaymentNegative;
    public static final int cancelPaymentPositive = R.attr.cancelPaymentPositive;
    public static final int changeCreditLimitIcon = R.attr.changeCreditLimitIcon;
    public static final int contactBoldTextColor = R.attr.contactBoldTextColor;
    public static final int creditAmountColor = R.attr.creditAmountColor;
    public static final int creditCardsIcon = R.attr.creditCardsIcon;
    public static final int creditTransactionIcon = R.attr.creditTransactionIcon;
    public static final int currentAccountSwitchIcon = R.attr.currentAccountSwitchIcon;
    public static final int currentAccountsIcon = R.attr.currentAccountsIcon;
    public static final int debitAmountColor = R.attr.debitAmountColor;
    public static final int debitTransactionIcon = R.attr.debitTransactionIcon;
    public static final int defaultLoaderDrawable = R.attr.defaultLoaderDrawable;
    public static final int dialogButtonColor = R.attr.dialogButtonColor;
    public static final int dialogNoColor = R.attr.dialogNoColor;
    public static final int dialogYesColor = R.attr.dialogYesColor;
    public static final int editButtonAttr = R.attr.editButtonAttr;
    public static final int filter_text_default = R.color.filter_text_default;
    public static final int filter_text_selected = R.color.filter_text_selected;
    public static final int highlightAttr = R.attr.highlightAttr;
    public static final int highlightColor = R.attr.highlightColor;
    public static final int highlightColourAttr = R.attr.highlightColourAttr;
    public static final int hintColorAttr = R.attr.hintColorAttr;
    public static final int infoBoxBackground = R.attr.infoBoxBackground;
    public static final int infoBoxIcon = R.attr.infoBoxIcon;
    public static final int infoBoxType1Background = R.attr.infoBoxType1Background;
    public static final int infoBoxType1Icon = R.attr.infoBoxType1Icon;
    public static final int infoBoxType2Icon = R.attr.infoBoxType2Icon;
    public static final int insuranceIcon = R.attr.insuranceIcon;
    public static final int linkColor = R.attr.linkColor;
    public static final int linkColorAttr = R.attr.linkColorAttr;
    public static final int linkColour = R.attr.linkColour;
    public static final int linkHighlightColor = R.attr.linkHighlightColor;
    public static final int loansIcon = R.attr.loansIcon;
    public static final int makePaymentIcon = R.attr.makePaymentIcon;
    public static final int moreIcon = R.attr.moreIcon;
    public static final int mortgagesIcon = R.attr.mortgagesIcon;
    public static final int movingHouseIcon = R.attr.movingHouseIcon;
    public static final int notificationColorAttr = R.attr.notificationColorAttr;
    public static final int notificationTextAttr = R.attr.notificationTextAttr;
    public static final int overdraftIcon = R.attr.overdraftIcon;
    public static final int overpaymentCalculatorIcon = R.attr.overpaymentCalculatorIcon;
    public static final int pendingTransactionIcon = R.attr.pendingTransactionIcon;
    public static final int remortgageIcon = R.attr.remortgageIcon;
    public static final int savingsIcon = R.attr.savingsIcon;
    public static final int search_text = R.style.search_text;
    public static final int statementsIcon = R.attr.statementsIcon;
    public static final int toolbarBackgroundColor = R.attr.toolbarBackgroundColor;
    public static final int toolbarContentColor = R.attr.toolbarContentColor;
    public static final int viewAndDeletePayeesIcon = R.attr.viewAndDeletePayeesIcon;
}
