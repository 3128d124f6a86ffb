package app.quavetro;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int IMAGE_CONTENT_DESCRIPTION = R.string.imageContentDescription;
    public static final int RECEIPT_IMAGE_DESCRIPTION = R.string.receiptImageDescription;
    public static final int d = R.string.monthly;
    public static final int pageDescription = R.string.pageDescription;
    public static final int paymentSentImageDescription = R.string.paymentSentImageDescription;
}
