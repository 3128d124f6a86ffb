package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource drawables (R.drawable) under the names the code uses.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int ic_additional_cardholder = R.drawable.ic_additional_cardholder;
    public static final int ic_balance_transfer = R.drawable.ic_balance_transfer;
    public static final int ic_borrow_more = R.drawable.ic_borrow_more;
    public static final int ic_credit_limit = R.drawable.ic_credit_limit;
    public static final int ic_information = R.drawable.ic_information;
    public static final int ic_make_a_payment = R.drawable.ic_make_a_payment;
    public static final int ic_moving_house = R.drawable.ic_moving_house;
    public static final int ic_overdraft = R.drawable.ic_overdraft;
    public static final int ic_remortgage = R.drawable.ic_remortgage;
    public static final int ic_statements = R.drawable.ic_statements;
}
