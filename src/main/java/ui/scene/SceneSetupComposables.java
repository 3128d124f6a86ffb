package ui.scene;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SceneSetupComposables {
	public static final SceneSetupComposables INSTANCE = new SceneSetupComposables();
	/**
	 * The lambda only renders the given content. When bits 6 of changed are unset, they are filled
	 * with 4 if composer.changedInstance reports content changed, otherwise 2.
	 */
	private static Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> decoratorContent = (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-51699941, false, (Function3<Function2, Composer, Integer, Unit>) (content, composer, changed) -> {
		if ((changed & 6) == 0) {
			changed |= composer.changedInstance(content) ? 4 : 2;
		}

		if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-51699941, changed, -1, "androidx.navigation3.scene.ComposableSingletons$SceneSetupNavEntryDecoratorKt.lambda$-51699941.<anonymous> (SceneSetupNavEntryDecorator.kt:73)");
			}

			// changed & 14 forwards only the bits that describe content itself.
			content.invoke(composer, changed & 14);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			// When shouldExecute declines, skipToGroupEnd() is called and content is not invoked.
			composer.skipToGroupEnd();
		}

		return Unit.INSTANCE;
	});

	public final Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> getDecoratorContent() {
		return decoratorContent;
	}
}
