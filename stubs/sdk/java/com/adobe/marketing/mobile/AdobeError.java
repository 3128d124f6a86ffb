// Stand-in for the Adobe Experience Platform mobile SDK's AdobeError, not the SDK: a named error code that extensions subclass.
package com.adobe.marketing.mobile;

import java.io.Serializable;

public class AdobeError implements Serializable {
    private final String errorName;
    private final int errorCode;

    protected AdobeError(String errorName, int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return errorName + " (" + errorCode + ")";
    }
}
