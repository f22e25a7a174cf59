/*
 * Fetches the table's rows once, selecting all columns and filtering on id, stores each in
 * rowsById and emits that list. It then collects the change flow through a RowChangeCollector that
 * shares the same map and collector.
 */
package app.sync

import io.github.jan.supabase.exceptions.NotFoundRestException
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import kotlin.reflect.typeOf
import nu.veldezo.event_core.data.model.supabase.GpsPingSupabase

/**
 * Loads the current rows of a table into the cache, emits them and then
 * applies the changes of the change flow to them.
 */
class RealtimeRowLoader(
    val channel: Zb.H_2,
    val schema: String,
    val table: String,
    val flow: Je.c_2<Zb.l_2>,
    val filter: Wb.a_2,
    val keys: ArrayList<String>,
    val rowsById: Ob.a_2<String, GpsPingSupabase>,
) {
    suspend fun load(collector: Ie.u<List<GpsPingSupabase>>) {
        val rows: List<GpsPingSupabase>
        try {
            val postgrest = rd.a_2.u(channel.j) as Tb.h_2
            val params = LinkedHashMap<String, List<String>>()
            val headers = Cc.c_2()
            val operator: FilterOperator = filter.a
            val value = filter.b
            val existingFilters = params["id"]
            // The filter is written as identifier.value, so an operator with identifier eq and
            // value 7 gives eq.7.
            params["id"] = (existingFilters ?: emptyList()) + listOf("${operator.identifier}.$value")
            params["select"] = listOf("*")
            val request = C1.h_2(Tb.j_2.a(params), schema, uc.p_2(headers))
            val response = Ub.c_2.a.a(postgrest, table, request) as Yb.a_2

            rows = (response.b as Tb.h_2).g.h(typeOf<List<GpsPingSupabase>>(), response.a) as List<GpsPingSupabase>
            for (row in rows) {
                rowsById.put(vd.E_2.C(row, keys), row)
            }
        } catch (e: NotFoundRestException) {
            // A missing table becomes an IllegalStateException that names it, and other failures
            // propagate unchanged.
            error("Table with name $table not found")
        }

        // The fetched list is emitted before any change is collected, so the collector first sees
        // the full rows.
        collector.n(rows)

        flow.b(
            RowChangeCollector(
                keys,
                rowsById,
                collector
            )
        )
    }
}
