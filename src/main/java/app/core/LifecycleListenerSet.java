package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import component.LifecycleComponent;
import util.ThreadUtils;

/**
 * Relays onStart, onStop and onDestroy to every registered component.
 */
public final class LifecycleListenerSet implements LifecycleCallback {

    /**
     * Weak keys: a component that is otherwise unreachable drops out without removeListener.
     * WeakHashMap gives no order, so callback order is unspecified.
     */
    private final Set<LifecycleComponent<?>> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<>());

    public void clear() {
        lifecycleListeners.clear();
    }

    public List<LifecycleComponent<?>> getListeners() {
        return ThreadUtils.copyOf(lifecycleListeners);
    }

    public void addListener(LifecycleComponent<?> lifecycleListener){
        lifecycleListeners.add(lifecycleListener);
    }

    public void removeListener(LifecycleComponent<?> lifecycleListener){
        lifecycleListeners.remove(lifecycleListener);
    }

    @Override
    public void onDestroy() {
        for (LifecycleComponent<?> lifecycleComponent : ThreadUtils.copyOf(
                lifecycleListeners)) {
            lifecycleComponent.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleComponent<?> lifecycleComponent : ThreadUtils.copyOf(
                lifecycleListeners)) {
            lifecycleComponent.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleComponent<?> lifecycleComponent : ThreadUtils.copyOf(
                lifecycleListeners)) {
            lifecycleComponent.onStop();
        }
    }
}
