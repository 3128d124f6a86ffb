package ui.scene;

import kotlin.Unit;

import bq.p0_2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import u5.j_2;

import z0.r_2;

public interface SceneSetupEntry<T> {
	List<j_2<T>> getPreviousEntries();

	Object getKey();

	Function2<r_2, Integer, Unit> getContent();

	List<j_2<T>> getEntries();

	/**
	 * Returns the e() map of the entry picked by s0, or p0_2.i() when that entry or its map is
	 * null.
	 */
	default Map<String, Object> getMetadata() {
		j_2 entry = bq.u_2.s0(this.getEntries());
		Map map;
		if (entry != null) {
			map = entry.e();
			if (map != null) {
				return map;
			}
		}

		return p0_2.i();
	}
}
