package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Layouts (R.layout) of the shared rows, cards and pickers.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int bullet_card = R.layout.ui_bullet_card;
    public static final int card_row = R.layout.ui_card_row;
    public static final int checkbox_row = R.layout.ui_checkbox_row;
    public static final int expanded_card = R.layout.ui_expanded_card;
    public static final int grid = R.layout.ui_grid;
    public static final int icon_text_row = R.layout.ui_icon_text_row;
    public static final int input_form = R.layout.ui_input_form;
    public static final int loading_card = R.layout.ui_loading_card;
    public static final int monthYearPicker = R.layout.month_year_picker;
    public static final int single_layout = R.layout.ui_single_layout;
    public static final int single_text = R.layout.ui_single_text;
    public static final int two_text_row = R.layout.ui_two_text_row;
    public static final int two_text_views = R.layout.ui_two_text_views;
}
