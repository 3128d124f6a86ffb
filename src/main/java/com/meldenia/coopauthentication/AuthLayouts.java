package com.meldenia.coopauthentication;

import com.meldenia.mainapp.R;

/**
 * Layouts (R.layout) of the registration and login screens.
 */
public final class AuthLayouts {
    private AuthLayouts() {
    }

    public static final int layoutConstraintScroll = R.layout.auth_constraint_scroll;
    public static final int layoutDualButton = R.layout.auth_dual_button;
    public static final int layoutErrorInput = R.layout.auth_error_input;
    public static final int layoutErrorInputLayout = R.layout.auth_error_input_layout;
    public static final int layoutImageButton = R.layout.auth_image_button;
    public static final int layoutImageList = R.layout.auth_image_list;
    public static final int layoutImageText = R.layout.auth_image_text;
    public static final int layoutWebInfo = R.layout.auth_web_info;
    public static final int pinScreen = R.layout.auth_pin_screen;
    public static final int recycler = R.layout.auth_recycler;
    public static final int scrollButtons = R.layout.auth_scroll_buttons;
    public static final int scrollButtonsPage = R.layout.auth_scroll_buttons_page;
    public static final int scrollDetail = R.layout.auth_scroll_detail;
    public static final int scrollErrorForm = R.layout.auth_scroll_error_form;
    public static final int scrollFormPage = R.layout.auth_scroll_form_page;
    public static final int scrollText = R.layout.auth_scroll_text;
    public static final int webViewInfo = R.layout.auth_web_view_info;
}
