/*
 * Immutable holder for one content callback supplied at construction.
 */
package ui.scene;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SceneSetupOptions<T> {
	private final Function0<Unit> content;

	public SceneSetupOptions(Function0<Unit> content) {
		this.content = content;
	}
}
