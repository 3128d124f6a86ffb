// Stand-in for a missing helper of the fraud SDK's Java layer, written from TelephonyUtils: reads a byte stream as text in the named charset.
package com.talratia.otrf.encoding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class TextStreamDecoder {
    private TextStreamDecoder() {
    }

    /** Throws UnsupportedEncodingException for an unknown charset; a read error gives "". */
    public static String decode(InputStream in, String charsetName) throws UnsupportedEncodingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return "";
        }
        return out.toString(charsetName);
    }
}
