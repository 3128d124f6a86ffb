/*
 * Singleton composable body for a RowScope slot that emits nothing. The bridge casts each boxed
 * argument and returns Unit; the typed invoke brackets itself with trace events when shouldExecute
 * returns true, or skips its group.
 */
package app.ui.appbar;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/* compiled from: AppBar.kt */
final class AppBarLambda343 implements Function3 {
    public static final AppBarLambda343 INSTANCE = new AppBarLambda343();

    AppBarLambda343() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope scope, Composer composer, int changed) {
        // changed=144 gives 144&17=16, so false; changed=145 gives 17, so true, and bit 0 (1) is
        // passed as the second argument.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-643931612, changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-643931612.<anonymous> (AppBar.kt:343)");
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
