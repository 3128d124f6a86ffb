// Stand-in for the Adobe Experience Platform mobile SDK's LoggingMode, not the SDK: only the level the app sets.
package com.adobe.marketing.mobile;

public enum LoggingMode {
    VERBOSE
}
