package app.sync

import app.database.EventDetailsDao
import app.database.ParticipantDao
import backend.BackendClient
import backend.database.TableQuery
import backend.database.databasePlugin
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GpsPingRepository(
    moshi: Moshi,
    supabase: BackendClient,
    val gpsPingDao: EventDetailsDao,
    val participantDao: ParticipantDao,
) {
    /**
     * Query builder bound to the "gps_pings" table in the database plugin's configured schema.
     */
    val queryBuilder: TableQuery = supabase.databasePlugin().let { database ->
        TableQuery(database, "gps_pings", database.config.schema)
    }

    /**
     * Reads from the local DAO only and maps each row to its platform model on every emission.
     */
    fun findGpsPingsByIds(ids: List<Long>): Flow<List<GpsPing>> {
        return gpsPingDao
            .findGpsPingsByIds(ids)
            .map { response -> response.map { it.toPlatformModel() } }
    }
}
