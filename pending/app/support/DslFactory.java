package app.support;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DslFactory {
    /**
     * Passes both arguments unchanged to IncludedRowBindings.create; second configures the actions
     * binding.
     */
    public static final IncludedRowBinding create(String first, Function1<? super IncludedActionsBinding, Unit> second) {
        return IncludedRowBindings.create(first, second);
    }
}
