package ui.scene;

import java.util.List;

import u5.j_2;

public final class SceneSetupResolver {
	public static final <T> SceneSetupEntry<T> createSceneSetup(SceneSetupFactory<T> factory, SceneSetupOptions<T> options, List<j_2<T>> entryList) {
		// A non-null scene from the given factory is always used. Only null falls back to the
		// default factory with the same options and list.
		SceneSetupEntry sceneEntry = factory.createScene(options, entryList);
		if (sceneEntry == null) {
			sceneEntry = (new DefaultSceneSetupFactory()).createScene(options, entryList);
		}

		return sceneEntry;
	}
}
