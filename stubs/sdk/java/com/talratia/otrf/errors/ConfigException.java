// Stand-in for a missing exception of the fraud SDK's Java layer, written from ArscPackageSelector.
package com.talratia.otrf.errors;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
