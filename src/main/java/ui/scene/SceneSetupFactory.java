/*
 * Creates a scene entry. On a null result, SceneSetupResolver falls back to its default.
 */
package ui.scene;

import java.util.List;

import androidx.navigation3.runtime.NavEntry;

public interface SceneSetupFactory<T> {
	SceneSetupEntry<T> createScene(SceneSetupOptions<T> options, List<NavEntry<T>> list);
}
