/*
 * Version strings; atasImpl.loadNativeLibrary repeats these same literals when it builds library
 * names.
 */
package com.talratia.tas;

public class TasInfo {
  public static final String OPENSSL_VERSION_NUMBER = "3.0.16";

  public static final String TAS_VERSION_NUMBER = "5.12.0.20";
}
