package ui.scene;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.navigation3.runtime.NavEntry;
import androidx.navigation3.scene.SinglePaneScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The default scene: one entry shown on its own, with the entries below it as previous entries.
 * navigation3's SinglePaneScene does the work.
 */
public final class SingleEntrySceneSetup<T> implements SceneSetupEntry<T> {
	private final SinglePaneScene<T> scene;

	public SingleEntrySceneSetup(Object key, NavEntry<T> entry, List<NavEntry<T>> previousEntries) {
		this.scene = new SinglePaneScene<>(key, entry, previousEntries);
	}

	@Override
	public List<NavEntry<T>> getPreviousEntries() {
		return scene.getPreviousEntries();
	}

	@Override
	public Object getKey() {
		return scene.getKey();
	}

	@Override
	public Function2<Composer, Integer, Unit> getContent() {
		return scene.getContent();
	}

	@Override
	public List<NavEntry<T>> getEntries() {
		return scene.getEntries();
	}
}
