/*
 * Keeps a weakly referenced set of Glide targets and forwards each start, stop and destroy event
 * to every target currently in the set. The set is backed by a WeakHashMap, so a target that is no
 * longer referenced elsewhere can drop out without a removeListener call.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListenerSet implements LifecycleListener {

    private final Set<Target<?>> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<>());

    public void clear() {
        lifecycleListeners.clear();
    }

    public List<Target<?>> getListeners() {
        return Util.getSnapshot(lifecycleListeners);
    }

    public void addListener(Target<?> lifecycleListener){
        lifecycleListeners.add(lifecycleListener);
    }

    public void removeListener(Target<?> lifecycleListener){
        lifecycleListeners.remove(lifecycleListener);
    }

    @Override
    public void onDestroy() {
        // Iterates over a snapshot, so a target may add or remove listeners during its own
        // callback without a ConcurrentModificationException.
        for (Target<?> lifecycleComponent : Util.getSnapshot(
                lifecycleListeners)) {
            lifecycleComponent.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target<?> lifecycleComponent : Util.getSnapshot(
                lifecycleListeners)) {
            lifecycleComponent.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> lifecycleComponent : Util.getSnapshot(
                lifecycleListeners)) {
            lifecycleComponent.onStop();
        }
    }
}
