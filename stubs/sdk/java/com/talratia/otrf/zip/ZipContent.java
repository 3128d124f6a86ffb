// Stand-in for a missing type of the fraud SDK's Java layer, written from ZipReader, which uses only its parse exception.
package com.talratia.otrf.zip;

public class ZipContent {
    /** Thrown when an entry cannot be read as content. */
    public static class ParseException extends RuntimeException {
    }
}
