// Stand-in for the fraud SDK's hidden-string decoder, not the decoder: it decodes nothing and hands each table entry back as given.
package com.talratia.otrf.strings;

final class StringDecoder {
    private StringDecoder() {
    }

    // The table entries stay blank; what is given is returned unchanged.
    static String decode(String raw) {
        return raw;
    }
}
