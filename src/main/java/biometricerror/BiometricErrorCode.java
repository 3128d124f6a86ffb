/*
 * Pairs two biometric error constants with the integer codes 7 and 9, read through getCode; lookup
 * holds their Kotlin enum entries.
 */
package biometricerror;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BiometricErrorCode {
    BIOMETRIC_ERROR_CODE_7(7),
    BIOMETRIC_ERROR_CODE_9(9);
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());

    private final int code;

    BiometricErrorCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
