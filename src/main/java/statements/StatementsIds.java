package statements;

import com.meldenia.mainapp.R;

/**
 * Resource ids (R.id) under the names the code uses.
 */
public final class StatementsIds {
    private StatementsIds() {
    }

    public static final int navHostFragment = R.id.fragmentContainer;
}
