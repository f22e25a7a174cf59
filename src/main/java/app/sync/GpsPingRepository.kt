package app.sync

import nu.veldezo.event_core.data.model.Participant
import com.google.android.gms.maps.model.LatLng
import app.api.safeApiCall
import dao.GPSPingDao as EventDetailsDao
import dao.ParticipantDao
import network.Resource
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.supabase.GpsPingSupabase
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseExperimental
import io.github.jan.supabase.postgrest.query.filter.FilterOperation
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import io.github.jan.supabase.realtime.selectAsFlow
import io.github.jan.supabase.postgrest.query.PostgrestQueryBuilder
import io.github.jan.supabase.postgrest.postgrest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GpsPingRepository(
    moshi: Moshi,
    supabase: SupabaseClient,
    val gpsPingDao: EventDetailsDao,
    val participantDao: ParticipantDao,
) {
    /**
     * Query builder bound to the "gps_pings" table in the database plugin's configured schema.
     */
    val queryBuilder: PostgrestQueryBuilder = supabase.postgrest.let { database ->
        PostgrestQueryBuilder(database, "gps_pings", database.config.defaultSchema)
    }

    /**
     * Reads from the local DAO only and maps each row to its platform model on every emission.
     */
    fun findGpsPingsByIds(ids: List<Long>): Flow<List<GpsPing>> {
        return gpsPingDao
            .findGpsPingsByIds(ids)
            .map { response -> response.map { it.toPlatformModel() } }
    }

    /**
     * Sends the pings kept on the device to the gps_pings table and drops the ones sent; on a
     * failure they stay for the next upload.
     */
    suspend fun uploadPendingPings(): Resource<Unit> = safeApiCall {
        val pending = gpsPingDao.getAll()
        if (pending.isNotEmpty()) {
            queryBuilder.insert(pending.map { it.toPlatformModel() })
            gpsPingDao.deleteByIds(pending.map { it.id })
        }
    }

    // For the main shell's subscriber (app/event/tasks/RealtimeSubscriber)
    /**
     * Follows the gps_pings rows of the participants [ids] (their rows, then the realtime changes)
     * and stores each list as their latest positions (as app/timeline/TimelineCollector kind 1,
     * which is out of the build).
     */
    @OptIn(SupabaseExperimental::class)
    suspend fun observeGpsPings(ids: List<Long>) {
        queryBuilder.selectAsFlow(GpsPingIdProperty.idProperty, filter = FilterOperation("id", FilterOperator.IN, "(${ids.joinToString(",")})"))
            .collect { pings ->
                val entities = pings.map { GpsPingEntity(it.id, it.userId, it.participant, it.latitude, it.longitude, it.speed, it.timestamp, it.distanceFromStart) }
                gpsPingDao.insert(entities)
                for (ping in entities) participantDao.updateLatestGpsPing(ping, ping.participant.id)
            }
    }

    // For the live tracking map's view model (tracking/TrackingViewModel2)
    suspend fun sendPings(): Resource<Unit> = uploadPendingPings()

    // For the live tracking map's view model (tracking/TrackingViewModel2)
    /** The last stored GPS position of each of the participants, in the list's order. */
    fun positions(participants: List<Participant>): Flow<List<LatLng>> {
        return gpsPingDao.findGpsPingsByIds(participants.mapNotNull { it.lastGpsPing?.id })
            .map { pings -> pings.map { LatLng(it.latitude, it.longitude) } }
    }
}

/** A GPS ping as the backend's gps_pings table holds it. */
typealias GpsPing = GpsPingSupabase

/** The ping as the backend's gps_pings table holds it. */
fun GpsPingEntity.toPlatformModel(): GpsPing =
    GpsPingSupabase(id, userId, participant, latitude, longitude, speed, timestamp, distanceFromStart)
