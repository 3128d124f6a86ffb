/*
 * Observes LiveData with a plain handler, passing one LifecycleAwareObserver as both the lifecycle
 * owner and the observer.
 */
package app.common

import androidx.lifecycle.LiveData

internal fun <T> LiveData<T>.observeChanges(onChangeHandler: (data: T) -> Unit) {
    val observer = LifecycleAwareObserver(onChangeHandler)
    observe(observer, observer)
}
