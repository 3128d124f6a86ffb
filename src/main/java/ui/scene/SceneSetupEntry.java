package ui.scene;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import androidx.navigation3.runtime.NavEntry;

import androidx.compose.runtime.Composer;

public interface SceneSetupEntry<T> {
	List<NavEntry<T>> getPreviousEntries();

	Object getKey();

	Function2<Composer, Integer, Unit> getContent();

	List<NavEntry<T>> getEntries();

	/**
	 * Returns the getMetadata() map of the entry picked by lastOrNull, or MapsKt.emptyMap() when that entry or its map is
	 * null.
	 */
	default Map<String, Object> getMetadata() {
		NavEntry entry = kotlin.collections.CollectionsKt.lastOrNull(this.getEntries());
		Map map;
		if (entry != null) {
			map = entry.getMetadata();
			if (map != null) {
				return map;
			}
		}

		return MapsKt.emptyMap();
	}
}
