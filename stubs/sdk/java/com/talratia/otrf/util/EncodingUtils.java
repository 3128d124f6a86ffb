// Stand-in for a missing helper of the fraud SDK's Java layer, written from DeviceInfo and HttpConnection: stream reading, hex text and a plain-text check.
package com.talratia.otrf.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    /** Reads the stream to its end; the stream is left open. */
    public static ByteArrayOutputStream readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out;
    }

    /** Lower-case hex, two digits per byte. */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static String toHexString(byte[] data) {
        return toHex(data);
    }

    /** A path is suspicious when it holds characters outside printable ASCII. */
    public static boolean isSuspiciousPath(String path) {
        return hasNonPrintable(path);
    }

    /** A value is suspicious when it holds characters outside printable ASCII. */
    public static boolean isSuspiciousValue(String value) {
        return hasNonPrintable(value);
    }

    private static boolean hasNonPrintable(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c > 0x7E) {
                return true;
            }
        }
        return false;
    }
}
