package ui.scene;

import java.util.List;

import u5.j_2;

/**
 * A scene entry that also exposes its root entries.
 */
public interface NavEntryList<T> extends SceneSetupEntry<T> {
	List<j_2<T>> getRootEntries();
}
