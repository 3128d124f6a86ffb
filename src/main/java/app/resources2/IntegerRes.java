package app.resources2;

import com.meldenia.mainapp.R;

/**
 * Resource integers (R.integer) under the names the code uses.
 */
public final class IntegerRes {
    private IntegerRes() {
    }

    public static final int labelLineHeight = R.integer.labelLineHeight;
}
