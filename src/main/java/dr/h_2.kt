package dr

import kotlin.Unit

class h_2<T>(
    flow: kotlinx.coroutines.flow.Flow<T>,
    context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND
) : kotlinx.coroutines.flow.internal.ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

    /**
     * The copy keeps the same upstream flow and takes only the new context, capacity and overflow
     * policy.
     */
    protected override fun create(context: kotlin.coroutines.CoroutineContext, capacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): kotlinx.coroutines.flow.internal.ChannelFlow<T> {
        return h_2(flow, context, capacity, onBufferOverflow)
    }

    override fun dropChannelOperators(): kotlinx.coroutines.flow.Flow<T> {
        return flow
    }

    // Passes the marker returned by kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED through unchanged.
    protected override fun flowCollect(collector: kotlinx.coroutines.flow.FlowCollector<in T>, continuation: kotlin.coroutines.Continuation<in Unit>): Any? {
        val result = flow.collect(collector, continuation)
        if (result == kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return result
        }
        // Any other result is replaced by Unit.
        return Unit
    }
}
