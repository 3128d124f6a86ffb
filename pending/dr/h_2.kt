package dr

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

class h_2<T>(
    flow: Flow<T>,
    context: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : kotlinx.coroutines.flow.internal.ChannelFlowOperator<T, T>(flow, context, capacity, onBufferOverflow) {

    /**
     * The copy keeps the same upstream flow and takes only the new context, capacity and overflow
     * policy.
     */
    protected override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): kotlinx.coroutines.flow.internal.ChannelFlow<T> {
        return h_2(flow, context, capacity, onBufferOverflow)
    }

    override fun dropChannelOperators(): Flow<T> {
        return flow
    }

    // Passes the marker returned by COROUTINE_SUSPENDED through unchanged.
    protected override fun flowCollect(collector: kotlinx.coroutines.flow.FlowCollector<in T>, continuation: kotlin.coroutines.Continuation<in Unit>): Any? {
        val result = flow.collect(collector, continuation)
        if (result == COROUTINE_SUSPENDED) {
            return result
        }
        // Any other result is replaced by Unit.
        return Unit
    }
}
