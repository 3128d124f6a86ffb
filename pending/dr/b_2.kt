/*
 * Keeps a growable array of slots that subscribers claim and release, with every change to the
 * array and its counters made while holding the lock on this instance. j claims a slot and m gives
 * it back, so m's bookkeeping assumes its slot came from j. Both update the count flow only after
 * leaving the lock. The count flow is created lazily by h and starts from the current in-use
 * count. Continuations handed back by a freed slot are resumed outside the lock.
 */
package dr

import kotlin.Unit
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.SubscriptionCountStateFlow

abstract class b_2<S : AbstractSharedFlowSlot<*>> {
    /**
     * Null until the first j call. After that it only doubles in size, and its entries are filled
     * in lazily with k().
     */
    private var a: Array<S?>? = null

    // Number of slots currently in use.
    private var b = 0

    // Index where the next free-slot search starts.
    private var c = 0

    /**
     * Stays null until h is first called. Until then, j and m skip the flow update.
     */
    private var d: SubscriptionCountStateFlow? = null

    /**
     * Creates the flow under the lock so that concurrent callers share one instance. Later calls
     * return that same flow.
     */
    fun h(): StateFlow<Int> {
        synchronized(this) {
            var count = d
            if (count == null) {
                // Seeding with b means slots claimed before the first call to h are already
                // counted.
                count = SubscriptionCountStateFlow(b)
                d = count
            }
            return count
        }
    }

    // Finds a free slot, growing the slot array when it is full.
    @Suppress("UNCHECKED_CAST")
    protected fun j(): S {
        var slot: S
        val count: SubscriptionCountStateFlow?
        synchronized(this) {
            var slots = a
            if (slots == null) {
                slots = l(2)
                a = slots
            } else if (b >= slots.size) {
                slots = slots.copyOf(slots.size * 2)
                a = slots
            }
            var index = c
            // Tries slots in ring order starting at c until allocateLocked accepts one. Empty
            // entries get a new k() slot first.
            do {
                var candidate = slots[index]
                if (candidate == null) {
                    candidate = k()
                    slots[index] = candidate
                }
                slot = candidate
                index++
                if (index >= slots.size) {
                    index = 0
                }
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocateLocked(this))
            // The next search starts just past the claimed slot. For example, claiming index 1 of
            // 2 wraps c to 0.
            c = index
            b++
            count = d
        }
        count?.increment(1)
        return slot
    }

    protected abstract fun k(): S

    protected abstract fun l(size: Int): Array<S?>

    // Releases the slot and resumes the continuations it hands back.
    @Suppress("UNCHECKED_CAST")
    protected fun m(slot: S) {
        val count: SubscriptionCountStateFlow?
        val waiters: Array<kotlin.coroutines.Continuation<Unit>?>
        synchronized(this) {
            // Once no slots are in use, c goes back to 0 so that searches start at the front
            // again.
            b--
            count = d
            if (b == 0) {
                c = 0
            }
            waiters = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Waiters are resumed only after the lock has been released.
        for (waiter in waiters) {
            waiter?.resumeWith(Result.success(Unit))
        }
        count?.increment(-1)
    }

    protected fun n(): Int {
        return b
    }

    protected fun o(): Array<S?>? {
        return a
    }
}
