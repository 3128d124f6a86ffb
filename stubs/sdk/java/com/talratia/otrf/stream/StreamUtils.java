// Stand-in for a missing helper of the fraud SDK's Java layer, written from ZipReader: reads a stream to its end and drops the bytes.
package com.talratia.otrf.stream;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    /** Returns the number of bytes read; the stream is left open. */
    public static long drain(InputStream in) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            total += n;
        }
        return total;
    }
}
