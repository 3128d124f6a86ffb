// Stand-in for a missing parser of the fraud SDK's Java layer, written from ZipReader: an entry parses when its whole stream can be read.
package com.talratia.otrf.parser;

import com.talratia.otrf.stream.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

public final class EntryParser {
    private EntryParser() {
    }

    /** Read errors (a corrupt entry among them) propagate as IOException. */
    public static void parse(InputStream in) throws IOException {
        StreamUtils.drain(in);
    }
}
