package dr

import kotlin.Unit

class h_2<T>(
    flow: cr.f_2<T>,
    context: fq.i_2 = fq.j_2.a,
    capacity: Int = -3,
    onBufferOverflow: br.a_2 = br.a_2.SUSPEND
) : g_2<T, T>(flow, context, capacity, onBufferOverflow) {

    /**
     * The copy keeps the same upstream d and takes only the new context, capacity and overflow
     * policy.
     */
    protected override fun k(context: fq.i_2, capacity: Int, onBufferOverflow: br.a_2): e_2<T> {
        return h_2(d, context, capacity, onBufferOverflow)
    }

    override fun l(): cr.f_2<T> {
        return d
    }

    // Passes the marker returned by gq.b_2.e() through unchanged.
    protected override fun s(collector: cr.g_2<in T>, continuation: fq.e_2<in Unit>): Any? {
        val result = d.a(collector, continuation)
        if (result == gq.b_2.e()) {
            return result
        }
        // Any other result is replaced by Unit.
        return Unit
    }
}
