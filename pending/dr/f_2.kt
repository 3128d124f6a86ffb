@file:JvmName("f_2")

package dr

import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.FlowCollector

fun <T> a(collector: FlowCollector<T>, context: CoroutineContext): FlowCollector<T> {
    return d(collector, context)
}

/**
 * Invokes [block] with [value] while [context]'s thread state is installed,
 * restoring the previous state afterwards.
 */
fun <T, V> b(
    context: CoroutineContext,
    value: V,
    countOrElement: Any? = threadContextElements(context),
    block: Function2<V, Continuation<T>, Any?>,
    continuation: Continuation<T>
): Any? {
    // The previous state is restored in finally, so it is put back even when block throws.
    val oldState = updateThreadContext(context, countOrElement)
    val result = try {
        val frame = kotlinx.coroutines.flow.internal.StackFrameContinuation(continuation, context)
        if (block !is kotlin.coroutines.jvm.internal.BaseContinuationImpl) {
            block.startCoroutineUninterceptedOrReturn(value, frame)
        } else {
            block.invoke(value, frame)
        }
    } finally {
        restoreThreadContext(context, oldState)
    }
    // Only when the result equals the COROUTINE_SUSPENDED marker is the continuation passed to probeCoroutineSuspended.
    if (result == COROUTINE_SUSPENDED) {
        kotlin.coroutines.jvm.internal.probeCoroutineSuspended(continuation)
    }
    return result
}

// Wraps the collector unless it is already of a kind that needs no wrapping.
private fun <T> d(collector: FlowCollector<T>, context: CoroutineContext): FlowCollector<T> {
    // Collectors of type SendingCollector or NopCollector are returned as they are; any other collector is wrapped in
    // UndispatchedContextCollector with the context.
    if (collector !is kotlinx.coroutines.flow.internal.SendingCollector<*>) {
        if (collector is kotlinx.coroutines.flow.internal.NopCollector) {
            return collector
        }
        return kotlinx.coroutines.flow.internal.UndispatchedContextCollector(collector, context)
    }
    return collector
}
