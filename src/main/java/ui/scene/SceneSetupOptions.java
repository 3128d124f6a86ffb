package ui.scene;

import aq.i0_2;

import nq.a_2;

/**
 * Passed unchanged to the chosen factory and to the default fallback.
 */
public final class SceneSetupOptions<T> {
	private final a_2<i0_2> content;

	public SceneSetupOptions(a_2<i0_2> content) {
		this.content = content;
	}
}
