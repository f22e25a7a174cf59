/*
 * Holds a reference to GpsPingSupabase's id, the key property given to selectAsFlow.
 */
package app.sync

import nu.veldezo.event_core.data.model.supabase.GpsPingSupabase

object GpsPingIdProperty {
    val idProperty = GpsPingSupabase::id
}
