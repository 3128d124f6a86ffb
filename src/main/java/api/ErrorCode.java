/*
 * Pairs each error constant with a fixed string code that getCode returns unchanged.
 */
package api;

public enum ErrorCode {
    ERROR_CODE_401("401"),
    ERROR_CODE_503("503"),
    ERROR_CODE_500("500"),
    ERROR_CODE_NO_INTERNET("10002");

    /**
     * entries keeps the constants in declaration order, built from values().
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String code;

    ErrorCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }


}
