/*
 * Singleton composable body taking a Composer and change flags and drawing nothing. The Function2
 * bridge converts the boxed flags with Number.intValue and returns Unit; the typed invoke brackets
 * itself with trace events or skips its group.
 */
package app.ui.appbar;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/* compiled from: AppBar.kt */
final class AppBarLambda218 implements Function2 {
    public static final AppBarLambda218 INSTANCE = new AppBarLambda218();

    AppBarLambda218() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Example: changed=6 gives 6&3=2, so the first argument is false; changed=0 gives 0, so it
        // is true, and 0&1=0 is passed as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(657782987, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$657782987.<anonymous> (AppBar.kt:218)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
