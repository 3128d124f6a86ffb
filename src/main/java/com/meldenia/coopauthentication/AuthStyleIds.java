/*
 * Holds one hard-coded integer id, styleIdPrimary, with no link to the R class.
 */
package com.meldenia.coopauthentication;

public final class AuthStyleIds {
    public static final int styleIdPrimary = 2131886085;
}
