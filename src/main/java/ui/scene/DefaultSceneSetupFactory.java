package ui.scene;

import java.util.List;

import androidx.navigation3.runtime.NavEntry;
import kotlin.collections.CollectionsKt;

public final class DefaultSceneSetupFactory<T> implements SceneSetupFactory<T> {
	@Override
	public SceneSetupEntry<T> createScene(SceneSetupOptions<T> options, List<NavEntry<T>> entryList) {
		// last is evaluated twice on the same list: once for the getContentKey() key and once as the entry.
		return new SingleEntrySceneSetup<>(CollectionsKt.last(entryList).getContentKey(), CollectionsKt.last(entryList), CollectionsKt.dropLast(entryList, 1));
	}
}
