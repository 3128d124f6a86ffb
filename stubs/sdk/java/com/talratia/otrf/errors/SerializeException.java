// Stand-in for a missing exception of the fraud SDK's Java layer, written from XmlWritable.
package com.talratia.otrf.errors;

public class SerializeException extends Exception {
    public SerializeException(String message) {
        super(message);
    }
}
