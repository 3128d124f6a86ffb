@file:JvmName("f_2")

package dr

import er.m0_2

fun <T> a(collector: cr.g_2<T>, context: fq.i_2): cr.g_2<T> {
    return d(collector, context)
}

/**
 * Invokes [block] with [value] while [context]'s thread state is installed,
 * restoring the previous state afterwards.
 */
fun <T, V> b(
    context: fq.i_2,
    value: V,
    countOrElement: Any? = m0_2.g(context),
    block: Function2<V, fq.e_2<T>, Any?>,
    continuation: fq.e_2<T>
): Any? {
    // The previous state is restored in finally, so it is put back even when block throws.
    val oldState = m0_2.i(context, countOrElement)
    val result = try {
        val frame = x_2(continuation, context)
        if (block !is kotlin.coroutines.jvm.internal.a_2) {
            gq.b_2.d(block, value, frame)
        } else {
            block.invoke(value, frame)
        }
    } finally {
        m0_2.f(context, oldState)
    }
    // Only when the result equals the gq.b_2.e() marker is the continuation passed to h_2.c.
    if (result == gq.b_2.e()) {
        kotlin.coroutines.jvm.internal.h_2.c(continuation)
    }
    return result
}

// Wraps the collector unless it is already of a kind that needs no wrapping.
private fun <T> d(collector: cr.g_2<T>, context: fq.i_2): cr.g_2<T> {
    // Collectors of type w_2 or p_2 are returned as they are; any other collector is wrapped in
    // z_2 with the context.
    if (collector !is w_2<*>) {
        if (collector is p_2) {
            return collector
        }
        return z_2(collector, context)
    }
    return collector
}
