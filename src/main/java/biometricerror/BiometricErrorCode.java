package biometricerror;

import enums.EntryList;
import enums.EntryLists;

/**
 * Each constant carries the int code named in its suffix.
 */
public enum BiometricErrorCode {
    BIOMETRIC_ERROR_CODE_7(7),
    BIOMETRIC_ERROR_CODE_9(9);
    private static final EntryList lookup = EntryLists.of(values());

    private final int code;

    BiometricErrorCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
