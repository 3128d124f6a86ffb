package statements;

import com.meldenia.mainapp.R;

/**
 * Resource navigation graphs (R.navigation) under the names the code uses.
 */
public final class StatementsNavGraphs {
    private StatementsNavGraphs() {
    }

    public static final int statementsGraph = R.navigation.statements_graph;
}
