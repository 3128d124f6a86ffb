/*
 * Lets Java code create a named navigation argument, where the Kotlin navArgument builder lambda
 * is written as a Function1 that returns Unit.
 */
package app.support;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavArgumentBuilder;

public final class DslFactory {
    /**
     * Passes both arguments unchanged to NamedNavArgumentKt.navArgument; builder configures the
     * NavArgumentBuilder.
     */
    public static final NamedNavArgument create(String name, Function1<? super NavArgumentBuilder, Unit> builder) {
        return NamedNavArgumentKt.navArgument(name, builder);
    }
}
