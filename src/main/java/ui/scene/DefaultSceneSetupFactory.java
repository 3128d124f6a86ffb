package ui.scene;

import java.util.List;

import u5.j_2;

public final class DefaultSceneSetupFactory<T> implements SceneSetupFactory<T> {
	@Override
	public SceneSetupEntry<T> createScene(SceneSetupOptions<T> options, List<j_2<T>> entryList) {
		// r0 is evaluated twice on the same list: once for the d() key and once as the entry.
		return new SingleEntrySceneSetup<>(bq.u_2.r0(entryList).d(), bq.u_2.r0(entryList), bq.u_2.c0(entryList, 1));
	}
}
