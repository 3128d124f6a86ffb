/*
 * A Compose-observable stack that never drops below its initial entry; popping at that floor calls
 * onDismiss instead.
 */
package app.flags

import androidx.compose.runtime.mutableStateListOf

class BackStack<T>(initial: T) {
    private val items = mutableStateListOf(initial)

    fun peek(): T = items.last()

    fun push(item: T) { items.add(item) }

    /**
     * Returns true only when an entry was removed; with one entry left, it keeps that entry and
     * reports false.
     */
    fun tryPop(onDismiss: () -> Unit): Boolean = if (items.size > 1) {
        items.remove(items.last()); true
    } else {
        onDismiss(); false
    }
}
