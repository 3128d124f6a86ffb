package com.meldenia.coopauthentication;

/**
 * These are compile-time constants, so changing one only reaches classes that are recompiled
 * against this file.
 */
public final class AuthDimenIds {
    public static final int dimenIdA = 2132082841;
    public static final int dimenIdB = 2132082917;
    public static final int dimenIdC = 2132082981;
    public static final int dimenIdD = 2132083582;
}
