package app.support;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavArgumentBuilder;

public final class DslFactory {
    /**
     * Passes both arguments unchanged to NamedNavArgumentKt.navArgument; second configures the
     * argument builder.
     */
    public static final NamedNavArgument create(String first, Function1<? super NavArgumentBuilder, Unit> second) {
        return NamedNavArgumentKt.navArgument(first, second);
    }
}
