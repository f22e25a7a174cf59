package app.sync

import io.github.jan.supabase.realtime.RealtimeChannel.Status
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.channels.BufferOverflow
import nu.veldezo.event_core.data.model.supabase.GpsPingSupabase

/**
 * Builds a flow of the rows of a single table that follows the realtime changes.
 * @param tableRef Holds the schema and the name of the table
 * @param realtimeChannel The channel to subscribe to
 * @param filters The filter applied to the rows
 * @param primaryKey The primary key columns of the table
 */
class PostgresChangeFlowBuilder(
    val tableRef: P.j_2,
    val realtimeChannel: Zb.H_2,
    val filters: Wb.a_2,
    val primaryKey: ArrayList<String>,
) {

    suspend fun invoke(collector: Je.j_2<List<GpsPingSupabase>>) {
        val schema = tableRef.d as String
        val table = tableRef.c as String
        val rowsById = Ob.a_2<String, GpsPingSupabase>()
        val filterSetup = ChangeFilterSetup(0, table, filters)
        val eventClass: KClass<*> = Zb.l_2::class

        // Change listeners must be registered before the channel joins; a subscribed channel fails
        // this check.
        check((realtimeChannel.i.a as kotlinx.coroutines.flow.MutableStateFlow<*>).value != Status.SUBSCRIBED) {
            "You cannot call postgresChangeFlow after joining the channel"
        }

        // The event class is fixed above, so this always resolves to "*" and every change type is
        // received.
        val eventType = when (eventClass) {
            Zb.i_2::class -> "INSERT"
            Zb.k_2::class -> "UPDATE"
            Zb.h_2::class -> "DELETE"
            Zb.j_2::class -> "SELECT"
            Zb.l_2::class -> "*"
            else -> error("Unknown event type $eventClass")
        }

        val changeFilter = Zb.n_2()
        filterSetup.invoke(changeFilter)

        val joinConfig = Zb.q_2(schema, changeFilter.a, changeFilter.b, eventType)
        // The join config is added to the channel before subscribing, so the server includes it in
        // the join.
        realtimeChannel.f.add(joinConfig)

        val changeFlow = Je.c_2<Zb.l_2>(
            Zb.F_2(realtimeChannel, joinConfig, eventClass, null),
            EmptyCoroutineContext,
            -2,
            BufferOverflow.SUSPEND
        )
        val rowLoader = RealtimeRowLoader(
            channel = realtimeChannel,
            schema = schema,
            table = table,
            flow = changeFlow,
            filter = filters,
            keys = primaryKey,
            rowsById = rowsById
        )
        val rowsFlow = Je.e_2<List<GpsPingSupabase>>(
            { rowLoader.load(this) },
            EmptyCoroutineContext,
            -2,
            BufferOverflow.SUSPEND
        )
        // Subscription happens only after the config and flows are set up, so no change is missed
        // before listening starts.
        realtimeChannel.b()
        Je.Q_2.h(collector, rowsFlow)
    }
}
