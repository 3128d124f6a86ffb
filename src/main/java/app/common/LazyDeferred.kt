/*
 * Builds a Lazy whose first access creates a coroutine on the Main dispatcher; the block stays
 * unstarted until the Deferred is awaited or started, and later accesses return that same
 * Deferred.
 */
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

fun <T> lazyDeferred(
    block: suspend CoroutineScope.() -> T
): Lazy<Deferred<T>> {
    return lazy {
        CoroutineScope(Dispatchers.Main).async(start = CoroutineStart.LAZY) {
            block.invoke(this)
        }
    }
}
