/*
 * Savings product kinds with their string code; ONLINE_SAVER has code "1800".
 */
package app.savings;

public enum SavingsProductType {
    ONLINE_SAVER("1800");

    private final String code;

    SavingsProductType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
