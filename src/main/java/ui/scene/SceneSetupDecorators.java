package ui.scene;

import java.util.HashSet;
import java.util.Set;

import z0.d0_2;
import z0.o0_2;
import z0.o3_2;
import z0.r_2;

public final class SceneSetupDecorators {
	/**
	 * One set shared by every caller of getSharedSet; createSet supplies a new empty HashSet as
	 * its value.
	 */
	private static final o3_2<Set<Object>> sharedSet = o0_2.h(null, () -> createSet(), 1, null);

	private static final Set createSet() {
		return new HashSet<>();
	}

	public static final o3_2<Set<Object>> getSharedSet() {
		return sharedSet;
	}

	public static final <T> SceneSetupNavEntryDecorator<T> rememberNavEntryDecorator(r_2 composer, int changed) {
		if (d0_2.m()) {
			d0_2.q(-881900212, changed, -1, "androidx.navigation3.scene.rememberSceneSetupNavEntryDecorator (SceneSetupNavEntryDecorator.kt:30)");
		}

		// reuse the remembered decorator, creating it on first composition
		Object cached = composer.g();
		// A new decorator is built and stored with O only when g() returns r_2.a.a(). Otherwise
		// the stored instance is reused across compositions.
		if (cached == r_2.a.a()) {
			cached = new SceneSetupNavEntryDecorator<>(null, 1, null);
			composer.O(cached);
		}

		SceneSetupNavEntryDecorator decorator = (SceneSetupNavEntryDecorator) cached;
		if (d0_2.m()) {
			d0_2.p();
		}

		return decorator;
	}
}
