package app.consent2;

import com.meldenia.mainapp.R;

/**
 * Compile-time constants: callers inline these values, so changes require recompiling those
 * callers.
 */
public final class StringIds {
    public static final int stringFirst = 2131886083;
    public static final int stringSecond = 2131886092;
    public static final int stringThird = 2131886093;

    // Names the code uses, as resources from src/main/res.
    public static final int openBankingNavGraph = R.navigation.open_banking_nav_graph;
}
