/*
 * Runs one of four FlowCollector behaviours chosen by kind, with first, second and third holding
 * that behaviour's inputs, cast again on each emit. Kind 0 keeps a keyed map of GpsPingSupabase
 * rows current from incoming values and sends a snapshot of every row to first after each value.
 * Kind 1 gates values on a suspend predicate. Kind 2 passes each value to Ke.b_2.c with the
 * context. Any other kind turns a Boolean into a value written to first.
 */
package app.sync

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.supabase.GpsPingSupabase

class GpsPingFlowCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Builds kind 0 with first = channel, second = cols and third = latest, an argument order that
     * differs from the primary constructor.
     */
    constructor(cols: ArrayList<*>, latest: Ob.a_2, channel: Ie.u) : this(channel, cols, latest, 0)

    /**
     * Builds kind 2, deriving second from the context and wrapping the collector with null in
     * third.
     */
    constructor(collector: FlowCollector<*>, context: CoroutineContext) :
        this(context, Le.b_2.m(context), Ke.C_2(collector, null), 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val cols = second as ArrayList<Zb.w_2>
                val latest = third as Ob.a_2
                // A value of any other type leaves the map unchanged but still triggers the
                // snapshot sent to first below.
                when (value) {
                    is Zb.i_2 -> {
                        val data = (value as Zb.g_2).a()
                        val item = (value as Zb.g_2).b().toString()
                        val ping = data.h(GpsPingSupabase::class, item)
                        // Putting under an existing key replaces the earlier ping, so the map
                        // holds one ping per key.
                        latest.put(vd.E_2.C(ping, cols), ping)
                    }
                    is Zb.k_2 -> {
                        val data = (value as Zb.g_2).a()
                        val item = (value as Zb.g_2).b().toString()
                        val ping = data.h(GpsPingSupabase::class, item)
                        // This branch runs the same steps as the one above, so both value types
                        // add or replace a ping under the same key.
                        latest.put(vd.E_2.C(ping, cols), ping)
                    }
                    is Zb.h_2 -> {
                        // A deleted row is keyed by its primary-key column values joined together
                        val keys = cols.map { col ->
                            val element = value.a[col.a] as Ye.l_2?
                            if (element != null) Ye.m_2.f(element).d() else null
                        }
                        // A null column value joins as the text null, and with no separator,
                        // values 7 and a give the key 7a.
                        val key = keys.joinToString("")
                        latest.remove(key)
                    }
                }
                (first as Ie.k_2).n(latest.values.toList())
            }
            1 -> {
                // Drops values until the predicate first fails, then passes every value on
                val matched = first as Ref.BooleanRef
                if (matched.element) {
                    (second as FlowCollector<Any?>).emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Boolean
                if (!predicate(value)) {
                    matched.element = true
                    (second as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                Ke.b_2.c(first as CoroutineContext, value, second, third as Ke.C_2)
            }
            else -> {
                val enabled = value as Boolean
                val state = second as p0.h0_2
                (first as K0.l0_2).value = if (enabled) {
                    ((third as K0.X_2).value as (Any?, Any?) -> Boolean)(state.c(), state.d.value)
                } else {
                    false
                }
            }
        }
    }
}
