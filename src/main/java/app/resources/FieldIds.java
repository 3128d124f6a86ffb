package app.resources;

import com.meldenia.mainapp.R;

/**
 * Resource ids (R.id) under the names the code uses.
 */
public final class FieldIds {
    private FieldIds() {
    }

    public static final int futurePaymentDate = R.id.futurePaymentDate;
}
