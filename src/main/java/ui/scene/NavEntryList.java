/*
 * A scene setup entry that also exposes its root navigation entries.
 */
package ui.scene;

import java.util.List;

import androidx.navigation3.runtime.NavEntry;

public interface NavEntryList<T> extends SceneSetupEntry<T> {
	List<NavEntry<T>> getRootEntries();
}
