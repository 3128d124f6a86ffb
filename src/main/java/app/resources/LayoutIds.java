package app.resources;

import com.meldenia.mainapp.R;

/**
 * Layouts (R.layout) inflated by the bindings and screens.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int COUNTER_VIEW = R.id.textinput_counter;
    public static final int buttonList = R.layout.button_list;
    public static final int buttonText = R.layout.button_text;
    public static final int button_only = R.layout.button_only;
    public static final int button_panel = R.layout.button_panel;
    public static final int cardImageLayout = R.layout.card_image_layout;
    public static final int card_info = R.layout.card_info;
    public static final int checkbox_button = R.layout.checkbox_button;
    public static final int detailScreen = R.layout.detail_screen;
    public static final int detail_form = R.layout.detail_form;
    public static final int detail_row = R.layout.detail_row;
    public static final int form = R.layout.form;
    public static final int formCardLayout = R.layout.form_card_layout;
    public static final int formScreen = R.layout.form_screen;
    public static final int formWithSpinner = R.layout.form_with_spinner;
    public static final int form_with_info = R.layout.form_with_info;
    public static final int fragment_host = R.layout.fragment_host;
    public static final int icon_label = R.layout.icon_label;
    public static final int icon_text = R.layout.icon_text;
    public static final int imageText = R.layout.image_text;
    public static final int imageTextRow = R.layout.image_text_row;
    public static final int info_list = R.layout.info_list;
    public static final int input_form = R.layout.input_form;
    public static final int itemLayout = R.layout.item_layout;
    public static final int labeled_text = R.layout.labeled_text;
    public static final int list = R.layout.list;
    public static final int listScreen = R.layout.list_screen;
    public static final int mainLayout = R.layout.main_layout;
    public static final int nestedDetailLayout = R.layout.nested_detail_layout;
    public static final int nestedListLayout = R.layout.nested_list_layout;
    public static final int popup_transaction_type = R.layout.popup_transaction_type;
    public static final int profileScreen = R.layout.profile_screen;
    public static final int radioForm = R.layout.radio_form;
    public static final int radio_form = R.layout.radio_form;
    public static final int receipt_detail = R.layout.receipt_detail;
    public static final int recycler = R.layout.recycler;
    public static final int recyclerLayout = R.layout.recycler_layout;
    public static final int recyclerList = R.layout.recycler_list;
    public static final int recyclerListInfo = R.layout.recycler_list_info;
    public static final int scrollErrorBoxLayout = R.layout.scroll_error_box_layout;
    public static final int scrollForm = R.layout.scroll_form_2;
    public static final int scrollInfoBox = R.layout.scroll_info_box;
    public static final int scrollInfoBoxLayout = R.layout.scroll_info_box_layout;
    public static final int scrollRecycler = R.layout.scroll_recycler;
    public static final int scrollSpinner = R.layout.scroll_spinner;
    public static final int scrollTextButtonsLayout = R.layout.scroll_text_buttons_layout;
    public static final int scroll_form = R.layout.scroll_form;
    public static final int search_list = R.layout.search_list;
    public static final int singleText = R.layout.single_text;
    public static final int spinner_form = R.layout.spinner_form;
    public static final int switch_form = R.layout.switch_form;
    public static final int textLayout = R.layout.text_layout;
    public static final int textOnly = R.layout.text_only;
    public static final int textView = R.layout.text_view;
    public static final int three_text = R.layout.three_text;
    public static final int toolbar = R.layout.toolbar;
    public static final int toolbarForm = R.layout.toolbar_form;
    public static final int toolbarImageLayout = R.layout.toolbar_image_layout;
    public static final int toolbarList = R.layout.toolbar_list;
    public static final int toolbarListLayout = R.layout.toolbar_list_layout;
    public static final int toolbarScroll = R.layout.toolbar_scroll;
    public static final int twoText = R.layout.two_text;
}
