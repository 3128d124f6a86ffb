package calendar;

import com.meldenia.mainapp.R;

/**
 * Resource strings (R.string) under the names the code uses.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final int browserUnavailableButton = R.string.browserUnavailableButton;
    public static final int browserUnavailableMessage = R.string.browserUnavailableMessage;
    public static final int browserUnavailableTitle = R.string.browserUnavailableTitle;
    public static final int message = R.string.message;
    public static final int paymentCountLabel = R.string.paymentCountLabel;
    public static final int redirectionBodyText = R.string.redirectionBodyText;
    public static final int redirectionButtonText = R.string.redirectionButtonText;
    public static final int redirectionTimerSeconds = R.string.redirectionTimerSeconds;
    public static final int sessionAlertButton = R.string.sessionAlertButton;
    public static final int sessionAlertMessage = R.string.sessionAlertMessage;
    public static final int sessionAlertTitle = R.string.sessionAlertTitle;
    public static final int title = R.string.title;
    public static final int toggle_gambling_description_test_tag = R.string.toggle_gambling_description_test_tag;
    public static final int toggle_icon_test_tag = R.string.toggle_icon_test_tag;
    public static final int toggle_item_test_tag = R.string.toggle_item_test_tag;
    public static final int toggle_label_test_tag = R.string.toggle_label_test_tag;
    public static final int toggle_restricted_description_test_tag = R.string.toggle_restricted_description_test_tag;
    public static final int toggle_unavailable_test_tag = R.string.toggle_unavailable_test_tag;
}
