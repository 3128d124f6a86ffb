package app.consent2;

import com.meldenia.mainapp.R;

/**
 * Layouts (R.layout) of the open-banking consent screens.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int accountDetailsScreen = R.layout.consent_account_details_screen;
    public static final int account_details = R.layout.consent_account_details;
    public static final int buttonRow = R.layout.consent_button_row;
    public static final int checkbox_row = R.layout.consent_checkbox_row;
    public static final int constraintRecycler = R.layout.consent_constraint_recycler;
    public static final int detailsScroll = R.layout.consent_details_scroll;
    public static final int hiddenWeb = R.layout.consent_hidden_web;
    public static final int imageActions = R.layout.consent_image_actions;
    public static final int infoBoxScreen = R.layout.consent_info_box_screen;
    public static final int infoBoxWeb = R.layout.consent_info_box_web;
    public static final int listOnly = R.layout.consent_list_only;
    public static final int listScreen = R.layout.consent_list_screen;
    public static final int loadingList = R.layout.consent_loading_list;
    public static final int pickerWebView = R.layout.consent_picker_web_view;
    public static final int plainList = R.layout.consent_plain_list;
    public static final int scrollForm = R.layout.consent_scroll_form;
    public static final int secondList = R.layout.consent_second_list;
    public static final int summary_row = R.layout.consent_summary_row;
    public static final int textPair = R.layout.consent_text_pair;
    public static final int textWeb = R.layout.consent_text_web;
    public static final int toolbar = R.layout.consent_toolbar;
    public static final int toolbar_container = R.layout.consent_toolbar_container;
    public static final int web_content = R.layout.consent_web_content;
}
