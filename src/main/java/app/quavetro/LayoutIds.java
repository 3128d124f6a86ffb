package app.quavetro;

import com.meldenia.mainapp.R;

/**
 * Layouts (R.layout) of the payments screens.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int accountPicker = R.layout.quavetro_account_picker;
    public static final int accountTransfer = R.layout.quavetro_account_transfer;
    public static final int bulletPoints = R.layout.quavetro_bullet_points;
    public static final int infoSpace = R.layout.quavetro_info_space;
    public static final int itemRow = R.layout.quavetro_item_row;
    public static final int mainContainer = R.layout.quavetro_main_container;
    public static final int options = R.layout.quavetro_options;
    public static final int payeeDetail = R.layout.quavetro_payee_detail;
    public static final int paymentConfirm = R.layout.quavetro_payment_confirm;
    public static final int paymentDetails = R.layout.quavetro_payment_details;
    public static final int paymentDetails3 = R.layout.quavetro_payment_details3;
    public static final int paymentReceipt = R.layout.quavetro_payment_receipt;
    public static final int paymentReview = R.layout.quavetro_payment_review;
    public static final int paymentSummary = R.layout.quavetro_payment_summary;
    public static final int paymentSummary2 = R.layout.quavetro_payment_summary2;
    public static final int profileCard = R.layout.quavetro_profile_card;
    public static final int receiptDetail = R.layout.quavetro_receipt_detail;
    public static final int recyclerList = R.layout.quavetro_recycler_list;
    public static final int result = R.layout.quavetro_result;
    public static final int scrollForm = R.layout.quavetro_scroll_form;
    public static final int survey = R.layout.quavetro_survey;
    public static final int titleText = R.layout.quavetro_title_text;
    public static final int transferForm = R.layout.quavetro_transfer_form;
    public static final int transferOptions = R.layout.quavetro_transfer_options;
    public static final int webPage = R.layout.quavetro_web_page;
}
