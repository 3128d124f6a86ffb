package calendar;

import com.meldenia.mainapp.R;

/**
 * Resource ids (R.id) under the names the code uses.
 */
public final class NavigationIds {
    private NavigationIds() {
    }

    public static final int ACCOUNTS = R.id.accounts;
    public static final int ACCOUNT_DETAILS = R.id.accountDetails;
    public static final int ACCOUNT_DETAILS_LAYOUT = R.id.accountDetailsLayout;
    public static final int ACCOUNT_ICON = R.id.accountIcon;
    public static final int ACCOUNT_LABEL_ONE = R.id.accountLabelOne;
    public static final int ACCOUNT_LABEL_TWO = R.id.accountLabelTwo;
    public static final int ACTION_BUTTON = R.id.actionButton;
    public static final int ACTION_ICON = R.id.actionIcon;
    public static final int ACTION_LABEL = R.id.actionLabel;
    public static final int ACTION_LAYOUT = R.id.actionLayout;
    public static final int BIOMETRIC_DESTINATION = R.id.fingerprintFragment;
    public static final int BUTTON_ROW_BUTTON = R.id.buttonRowButton;
    public static final int BUTTON_ROW_FOOTER = R.id.buttonRowFooter;
    public static final int BUTTON_ROW_SECOND_BUTTON = R.id.buttonRowSecondButton;
    public static final int BUTTON_ROW_TITLE = R.id.buttonRowTitle;
    public static final int CARDS = R.id.cards;
    public static final int DASHBOARD = R.id.navigation_accounts;
    public static final int DEFAULT = R.id.defaultId;
    public static final int DEFAULT_DESTINATION = R.id.passnumberFragment;
    public static final int HIDDEN_BUTTON = R.id.hiddenButton;
    public static final int HIDDEN_DETAIL = R.id.hiddenDetail;
    public static final int HIDDEN_SUBTITLE = R.id.hiddenSubtitle;
    public static final int HIDDEN_TITLE = R.id.hiddenTitle;
    public static final int HIDDEN_WEB_VIEW = R.id.hiddenWebView;
    public static final int HOME = R.id.navigation_accounts;
    public static final int HOME_TAB = R.id.navigation_accounts;
    public static final int IMAGE_TEXT_IMAGE = R.id.imageTextImage;
    public static final int IMAGE_TEXT_TEXT = R.id.imageTextText;
    public static final int INFO_BOX = R.id.infoBox;
    public static final int INFO_SUBTITLE = R.id.infoSubtitle;
    public static final int INFO_TITLE = R.id.infoTitle;
    public static final int INPUT_COMPOSE = R.id.inputCompose;
    public static final int INPUT_INNER_LAYOUT = R.id.inputInnerLayout;
    public static final int INPUT_OUTLINE = R.id.inputOutline;
    public static final int INPUT_SECOND_COMPOSE = R.id.inputSecondCompose;
    public static final int INPUT_SECOND_OUTLINE = R.id.inputSecondOutline;
    public static final int INPUT_THIRD_OUTLINE = R.id.inputThirdOutline;
    public static final int MORE = R.id.more;
    public static final int NAV_HOST_FRAGMENT = R.id.fragmentContainer;
    public static final int PAYMENTS = R.id.paymentsMenuItem;
    public static final int PIN_TEXT = R.id.pinText;
    public static final int PIN_VIEW = R.id.pinView;
    public static final int PRODUCTS = R.id.products;
    public static final int PRODUCT_HUB = R.id.navigation_products;
    public static final int PRODUCT_HUB_TAB = R.id.navigation_products;
    public static final int PROFILE = R.id.navigation_profile;
    public static final int PROGRESS_BAR = R.id.progressBar;
    public static final int PROGRESS_BUTTON = R.id.progressButton;
    public static final int PROGRESS_DESCRIPTION = R.id.progressDescription;
    public static final int RELATIVE_BADGE = R.id.relativeBadge;
    public static final int RELATIVE_IMAGE = R.id.relativeImage;
    public static final int RELATIVE_SECONDARY_ICON = R.id.relativeSecondaryIcon;
    public static final int RELATIVE_TEXT = R.id.relativeText;
    public static final int SCROLL_BUTTON = R.id.scrollButton;
    public static final int SCROLL_IMAGE = R.id.scrollImage;
    public static final int SCROLL_SUBTITLE = R.id.scrollSubtitle;
    public static final int SCROLL_TITLE = R.id.scrollTitle;
    public static final int SINGLE_TEXT = R.id.singleText;
    public static final int accountAmountText = R.id.accountAmountText;
    public static final int accountDetailsText = R.id.accountDetailsText;
    public static final int accountFooter = R.id.accountFooter;
    public static final int accountIcon = R.id.accountIcon;
    public static final int accountLayout = R.id.accountLayout;
    public static final int accountStatusText = R.id.accountStatusText;
    public static final int accountTitleText = R.id.accountTitleText;
    public static final int detailsAmountText = R.id.detailsAmountText;
    public static final int detailsBalanceText = R.id.detailsBalanceText;
    public static final int detailsDateText = R.id.detailsDateText;
    public static final int detailsDescriptionText = R.id.detailsDescriptionText;
    public static final int detailsNoteText = R.id.detailsNoteText;
    public static final int detailsStatusText = R.id.detailsStatusText;
    public static final int detailsTitleText = R.id.detailsTitleText;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int hiddenWebView = R.id.hiddenWebView;
    public static final int homeTab = R.id.navigation_accounts;
    public static final int infoBox = R.id.infoBox;
    public static final int leaveAppNavigationItem = R.id.leaveAppNavigationItem;
    public static final int listContainer = R.id.listContainer;
    public static final int moreTab = R.id.navigation_more;
    public static final int motionLayout = R.id.motionLayout;
    public static final int navHostFragment = R.id.fragmentContainer;
    public static final int pickerColumn1 = R.id.pickerColumn1;
    public static final int pickerColumn2 = R.id.pickerColumn2;
    public static final int pickerLabel = R.id.pickerLabel;
    public static final int pickerRow = R.id.pickerRow;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerList = R.id.recyclerList;
    public static final int recyclerView = R.id.recyclerView;
    public static final int scrollView = R.id.scrollView;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int webView = R.id.webView;
}
