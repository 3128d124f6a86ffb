/*
 * Asks the given factory for a scene entry and falls back to the default factory when the result
 * is null.
 */
package ui.scene;

import java.util.List;

import androidx.navigation3.runtime.NavEntry;

public final class SceneSetupResolver {
	public static final <T> SceneSetupEntry<T> createSceneSetup(SceneSetupFactory<T> factory, SceneSetupOptions<T> options, List<NavEntry<T>> entryList) {
		SceneSetupEntry sceneEntry = factory.createScene(options, entryList);
		if (sceneEntry == null) {
			// The default picks the last entry, so an empty entry list throws here.
			sceneEntry = (new DefaultSceneSetupFactory()).createScene(options, entryList);
		}

		return sceneEntry;
	}
}
