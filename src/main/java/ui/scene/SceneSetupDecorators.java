package ui.scene;

import java.util.HashSet;
import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.navigation3.scene.SceneSetupNavEntryDecorator;

public final class SceneSetupDecorators {
	/**
	 * One set shared by every caller of getSharedSet; createSet supplies a new empty HashSet as
	 * its value.
	 */
	private static final ProvidableCompositionLocal<Set<Object>> sharedSet = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> createSet());

	private static final Set createSet() {
		return new HashSet<>();
	}

	public static final ProvidableCompositionLocal<Set<Object>> getSharedSet() {
		return sharedSet;
	}

	public static final <T> SceneSetupNavEntryDecorator<T> rememberNavEntryDecorator(Composer composer, int changed) {
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(-881900212, changed, -1, "androidx.navigation3.scene.rememberSceneSetupNavEntryDecorator (SceneSetupNavEntryDecorator.kt:30)");
		}

		// reuse the remembered decorator, creating it on first composition
		Object cached = composer.rememberedValue();
		// A new decorator is built and stored with updateRememberedValue only when rememberedValue() returns Composer.Empty. Otherwise
		// the stored instance is reused across compositions.
		if (cached == Composer.Companion.getEmpty()) {
			cached = new SceneSetupNavEntryDecorator<>();
			composer.updateRememberedValue(cached);
		}

		SceneSetupNavEntryDecorator decorator = (SceneSetupNavEntryDecorator) cached;
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}

		return decorator;
	}
}
