/*
 * Layout resource IDs as int constants: one fixed literal, and the rest read from the generated R
 * class, with upper-case and camel-case names side by side.
 */
package calendar;

import com.meldenia.mainapp.R;

public final class LayoutIds {
    /**
     * Kept as a literal, unlike the fields below, so it does not follow renames in R.
     */
    public static final int RESOURCE_ID = 2131361792;

    // Names the code uses, as resources from src/main/res.
    public static final int ACCOUNT_DETAILS = R.layout.calendar_account_details;
    /**
     * Apart from ACCOUNT_DETAILS, no upper-case field here names a layout that a camel-case field
     * repeats.
     */
    public static final int BUTTON_ROW = R.layout.calendar_button_row;
    public static final int FRAME_ACTION = R.layout.calendar_frame_action;
    public static final int HIDDEN_WEB = R.layout.calendar_hidden_web;
    public static final int IMAGE_TEXT = R.layout.calendar_image_text;
    public static final int INFO_BOX = R.layout.calendar_info_box;
    public static final int INPUT_FORM = R.layout.calendar_input_form;
    public static final int PIN_SCROLL = R.layout.calendar_pin_scroll;
    public static final int PROGRESS_BUTTON = R.layout.calendar_progress_button;
    public static final int RELATIVE_IMAGE = R.layout.calendar_relative_image;
    public static final int SCROLL_DETAIL = R.layout.calendar_scroll_detail;
    public static final int SINGLE_TEXT = R.layout.calendar_single_text;
    /**
     * Points at the same layout as ACCOUNT_DETAILS, so the two constants hold equal values and
     * either name works.
     */
    public static final int accountDetails = R.layout.calendar_account_details;
    public static final int constraintContainer = R.layout.calendar_constraint_container;
    public static final int constraintPanel = R.layout.calendar_constraint_panel;
    public static final int coordinatorFragment = R.layout.calendar_coordinator_fragment;
    public static final int detailsScroll = R.layout.calendar_details_scroll;
    public static final int fragmentContainerPage = R.layout.calendar_fragment_container_page;
    /**
     * This is a separate layout from HIDDEN_WEB despite the similar name, so the two IDs differ.
     */
    public static final int hiddenWebViewLayout = R.layout.calendar_hidden_web_view_layout;
    public static final int motionList = R.layout.calendar_motion_list;
    public static final int picker = R.layout.calendar_picker;
    public static final int toolbarOnly = R.layout.calendar_toolbar_only;
    public static final int webPage = R.layout.calendar_web_page;
}
