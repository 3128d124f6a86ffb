package ui.scene;

import aq.i0_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import nq.p_2;
import nq.q_2;

public final class SceneSetupComposables {
	public static final SceneSetupComposables INSTANCE = new SceneSetupComposables();
	/**
	 * The lambda only renders the given content. When bits 6 of changed are unset, they are filled
	 * with 4 if composer.changedInstance reports content changed, otherwise 2.
	 */
	private static q_2<p_2<? super Composer, ? super Integer, i0_2>, Composer, Integer, i0_2> decoratorContent = (q_2<p_2<? super Composer, ? super Integer, i0_2>, Composer, Integer, i0_2>) (q_2) ComposableLambdaKt.composableLambdaInstance(-51699941, false, (q_2<p_2, Composer, Integer, i0_2>) (content, composer, changed) -> {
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

		return i0_2.a;
	});

	public final q_2<p_2<? super Composer, ? super Integer, i0_2>, Composer, Integer, i0_2> getDecoratorContent() {
		return decoratorContent;
	}
}
