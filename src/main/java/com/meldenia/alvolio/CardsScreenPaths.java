/*
 * Holds one public, non-final static string equal to CardsSharedViewModel's qualified name.
 */
package com.meldenia.alvolio;

public final class CardsScreenPaths {

    public static String screenKey = "com.meldenia.alvolio.CardsSharedViewModel";
}
