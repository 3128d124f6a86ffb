// Stand-in for a missing exception of the fraud SDK's Java layer, written from ZipReader.
package com.talratia.otrf.format;

public class MalformedEntryException extends RuntimeException {
}
