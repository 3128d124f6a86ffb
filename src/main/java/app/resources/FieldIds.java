package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource ids under the names the code uses.
 */
public final class FieldIds {
    private FieldIds() {
    }

    /** The icon of the future payment date field, as the payment forms' date fields show it. */
    public static final int futurePaymentDate = R.drawable.ic_calendar;
}
