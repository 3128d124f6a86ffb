package res;

import com.meldenia.mainapp.R;

/**
 * Layouts (R.layout) inflated by the list, form and dialog bindings.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int checkboxRow = R.layout.res_checkbox_row;
    public static final int composeToolbar = R.layout.res_compose_toolbar;
    public static final int dualText = R.layout.res_dual_text;
    public static final int form = R.layout.res_form;
    public static final int fragmentHost = R.layout.res_fragment_host;
    public static final int header_footer = R.layout.res_header_footer;
    public static final int imageListItem = R.layout.res_image_list_item;
    public static final int image_label = R.layout.res_image_label;
    public static final int info_box = R.layout.res_info_box;
    public static final int loading = R.layout.res_loading;
    public static final int photoCard = R.layout.res_photo_card;
    public static final int progressCard = R.layout.res_progress_card;
    public static final int recycler = R.layout.res_recycler;
    public static final int recyclerHeader = R.layout.res_recycler_header;
    public static final int recyclerList = R.layout.res_recycler_list;
    public static final int scroll_button = R.layout.res_scroll_button;
    public static final int scroll_info_list = R.layout.res_scroll_info_list;
    public static final int scroll_list = R.layout.res_scroll_list;
    public static final int scroll_recycler = R.layout.res_scroll_recycler;
    public static final int singleText = R.layout.res_single_text;
    public static final int textOnly = R.layout.res_text_only;
    public static final int twoText = R.layout.res_two_text;
}
