/*
 * Screen identifiers, each paired with a page name string that differs from the constant. For
 * example, PASSCODE gives "PassCodeFragment" and TERMS_AND_CONDITIONS gives "fragmentTnC".
 */
package app.common;

public enum ScreenName {
    CREDIT_CARD_PAYMENT("creditCardPayment"),
    PASSCODE("PassCodeFragment"),
    TERMS_AND_CONDITIONS("fragmentTnC"),
    UPDATE_PHONE_NUMBER("fragmentUpdatePhoneNumber");

    private final String pageName;

    ScreenName(String pageName) {
        this.pageName = pageName;
    }

    public final String getPageName() {
        return pageName;
    }
}
