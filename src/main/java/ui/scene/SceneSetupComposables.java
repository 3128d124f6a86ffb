package ui.scene;

import kotlin.Unit;

import h1.l_2;

import z0.d0_2;
import z0.r_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SceneSetupComposables {
	public static final SceneSetupComposables INSTANCE = new SceneSetupComposables();
	/**
	 * The lambda only renders the given content. When bits 6 of changed are unset, they are filled
	 * with 4 if composer.n reports content changed, otherwise 2.
	 */
	private static Function3<Function2<? super r_2, ? super Integer, Unit>, r_2, Integer, Unit> decoratorContent = (Function3<Function2<? super r_2, ? super Integer, Unit>, r_2, Integer, Unit>) (Function3) l_2.c(-51699941, false, (Function3<Function2, r_2, Integer, Unit>) (content, composer, changed) -> {
		if ((changed & 6) == 0) {
			changed |= composer.n(content) ? 4 : 2;
		}

		if (composer.E((changed & 19) != 18, changed & 1)) {
			if (d0_2.m()) {
				d0_2.q(-51699941, changed, -1, "androidx.navigation3.scene.ComposableSingletons$SceneSetupNavEntryDecoratorKt.lambda$-51699941.<anonymous> (SceneSetupNavEntryDecorator.kt:73)");
			}

			// changed & 14 forwards only the bits that describe content itself.
			content.invoke(composer, changed & 14);
			if (d0_2.m()) {
				d0_2.p();
			}
		} else {
			// When E declines, C() is called and content is not invoked.
			composer.C();
		}

		return Unit.INSTANCE;
	});

	public final Function3<Function2<? super r_2, ? super Integer, Unit>, r_2, Integer, Unit> getDecoratorContent() {
		return decoratorContent;
	}
}
