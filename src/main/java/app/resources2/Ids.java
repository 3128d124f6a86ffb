package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource ids (R.id) under the names the code uses.
 */
public final class Ids {
    private Ids() {
    }

    public static final int icon_text_image = R.id.icon_text_image;
    public static final int icon_text_title = R.id.icon_text_title;
    public static final int input_action = R.id.input_action;
    public static final int input_detail = R.id.input_detail;
    public static final int input_footer = R.id.input_footer;
    public static final int input_helper = R.id.input_helper;
    public static final int input_note = R.id.input_note;
    public static final int input_subtitle = R.id.input_subtitle;
    public static final int input_title = R.id.input_title;
    public static final int input_value = R.id.input_value;
    public static final int monthPicker = R.id.monthPicker;
    public static final int yearPicker = R.id.yearPicker;
}
