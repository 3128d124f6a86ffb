package ui.scene;

import java.util.List;

import u5.j_2;

public interface SceneSetupFactory<T> {
	/**
	 * May return null, in which case the resolver falls back to DefaultSceneSetupFactory.
	 */
	SceneSetupEntry<T> createScene(SceneSetupOptions<T> options, List<j_2<T>> list);
}
