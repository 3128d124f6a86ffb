/*
 * Holds four hard-coded integer ids, dimenIdA through dimenIdD, plus biometricTypeName, which
 * copies R.string.biometricTypeName from the app's resources.
 */
package com.meldenia.coopauthentication;

import com.meldenia.mainapp.R;

public final class AuthDimenIds {
    public static final int dimenIdA = 2132082841;
    public static final int dimenIdB = 2132082917;
    public static final int dimenIdC = 2132082981;
    public static final int dimenIdD = 2132083582;

    // Names the code uses, as resources from src/main/res.
    public static final int biometricTypeName = R.string.biometricTypeName;
}
