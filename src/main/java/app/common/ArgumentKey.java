/*
 * Enum of argument names, each paired with the string key it carries. The strings differ from the
 * constant names, so use getKey rather than name(). For example, WORK_NUMBER gives
 * "workPhoneNumber" and EXT_NUMBER gives "ext".
 */
package app.common;

public enum ArgumentKey {
    PREVIOUS_PAGE_NAME("previousPageName"),
    IS_MAKE_PAYMENT("isMakePayment"),
    FROM_MY_SETTINGS_PAGE("fromMySettingsPage"),
    FROM_ABOUT_PAGE("fromAboutPage"),
    MOBILE_NUMBER("mobileNumber"),
    LANDLINE_NUMBER("landLineNumber"),
    WORK_NUMBER("workPhoneNumber"),
    EXT_NUMBER("ext"),
    IS_DROPOUT_REQUIRED("isDropoutRequired");

    private final String key;

    ArgumentKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
