package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource colours (R.color) under the names the code uses.
 */
public final class ColorsRes {
    private ColorsRes() {
    }

    public static final int BIOMETRIC_TEXT_COLOR = R.color.biometricTextColor;
}
