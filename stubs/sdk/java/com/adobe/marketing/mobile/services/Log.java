// Stand-in for the Adobe Experience Platform mobile SDK's Log, not the SDK: it writes each message to the Android log
// (tag "AdobeStandIn") as "extension/source: message", the message formatted from the format and its parameters.
package com.adobe.marketing.mobile.services;

public final class Log {
    private static final String TAG = "AdobeStandIn";

    private Log() {
    }

    public static void trace(String extension, String source, String format, Object... params) {
        android.util.Log.v(TAG, line(extension, source, format, params));
    }

    public static void debug(String extension, String source, String format, Object... params) {
        android.util.Log.d(TAG, line(extension, source, format, params));
    }

    public static void warning(String extension, String source, String format, Object... params) {
        android.util.Log.w(TAG, line(extension, source, format, params));
    }

    private static String line(String extension, String source, String format, Object... params) {
        return extension + "/" + source + ": " + (params.length == 0 ? format : String.format(format, params));
    }
}
