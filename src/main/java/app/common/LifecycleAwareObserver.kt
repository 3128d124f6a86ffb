/*
 * Runs the handler on the first value delivered, then destroys its own lifecycle, so an observer
 * bound to that lifecycle stops receiving values after one.
 */
package app.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

class LifecycleAwareObserver<T>(private val handler: (T) -> Unit) :
    Observer<T>,
    LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override val lifecycle: LifecycleRegistry get() {
        return lifecycleRegistry
    }

    override
    fun onChanged(value: T) {
        value?.let {
            handler.invoke(it)
        }
        // Runs after every delivery: a null value skips the handler but still ends the lifecycle.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
