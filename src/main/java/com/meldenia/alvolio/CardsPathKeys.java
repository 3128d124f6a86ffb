/*
 * Holds one public, non-final static string equal to ChooseCardViewModel's qualified name.
 */
package com.meldenia.alvolio;

public final class CardsPathKeys {
    public static String routeKey = "com.meldenia.alvolio.ChooseCardViewModel";

}
