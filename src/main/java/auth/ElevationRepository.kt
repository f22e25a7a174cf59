/*
 * Loads race elevation profiles from Supabase and keeps them in a local cache. fetchElevation
 * sends a race's route coordinates to the fetch-elevation-data function and decodes the reply,
 * while decodeElevationData downloads a stored JSON file through downloadDocument and decodes it.
 * cacheElevation stores a timestamped row, and callers compare that timestamp with
 * CACHE_TTL_MILLIS to judge freshness. Network and decode failures are logged or wrapped and come
 * back as empty lists or failed Results.
 */
package auth

import com.google.android.gms.maps.model.LatLng
import app.dispatch3.ElevationUiState
import android.content.Context
import dao.ElevationDao
import dao.RaceDao
import app.display.RaceElevationCache
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.storage.Storage
import io.ktor.client.call.body
import logging.AppLogger
import nu.veldezo.event_core.data.remote.request.Coordinate
import nu.veldezo.event_core.data.remote.request.ElevationDataRequest
import nu.veldezo.event_core.data.remote.response.ElevationData
import nu.veldezo.event_core.data.remote.response.ElevationResponse
import java.util.concurrent.TimeUnit

class ElevationRepository(
    private val supabaseDecode: SupabaseDecode,
    val supabase: SupabaseClient,
    val postgrest: Postgrest,
    val storage: Storage,
    val raceElevationCacheDao: ElevationDao,
    private val raceDao: RaceDao,
    context: Context,
) {
    /**
     * Requests elevation data for the race route from the fetch-elevation-data function.
     */
    suspend fun fetchElevation(raceId: Long): List<ElevationData> {
        // An unknown race id returns an empty list before any network call.
        val race = raceDao.findRaceById(raceId) ?: return emptyList()

        // The route points keep their order, so the returned profile follows the route from start
        // to end.
        val coordinates = race.latLngs().map { Coordinate(it.latitude, it.longitude) }

        val requestBody = ElevationDataRequest(raceId, coordinates)

        try {
            val response = supabase.functions.invoke(
                "fetch-elevation-data",
                body = requestBody,
            )

            val responseBody = response.body<String>()

            val result = supabaseDecode.decode<ElevationResponse>(responseBody)

            // A null decode result is not an exception, so it falls through to the empty list
            // below.
            if (result != null) {
                return result.data
            }
        } catch (e: Exception) {
            // Any exception from invoke or decoding ends here, so callers get the same empty list
            // as for a race with no data.
            AppLogger.logException(e)
        }

        return emptyList()
    }

    suspend fun downloadDocument(
        bucket: String,
        path: String,
    ): Result<ByteArray> {
        return try {
            Result.success(storage.from(bucket).download(path))
        } catch (e: Exception) {
            // Only the original message is carried into the new exception.
            Result.failure(Exception("Error downloading document: ${e.message}"))
        }
    }

    // The plain JVM name lets AuthInitContinuation (Java) call it
    @JvmName("decodeElevationData")
    suspend fun decodeElevationData(bucket: String, filePath: String): Result<List<ElevationData>> {
        val byteArrayResult = downloadDocument(bucket, filePath)

        // map runs only on a successful download; a download failure passes through unchanged as a
        // failed Result.
        return byteArrayResult.map { byteArray ->
            val decoded = try {
                val jsonString = byteArray.toString(charset("UTF-8"))
                AppLogger.log("Downloaded JSON: $jsonString")
                supabaseDecode.decode<List<ElevationData>>(jsonString)
            } catch (e: Exception) {
                AppLogger.logError(e, "Failed to decode elevation data")
                // return@map makes the lambda yield an empty list, so a decode error still gives a
                // successful Result.
                return@map emptyList()
            }
            decoded ?: emptyList()
        }
    }

    suspend fun cacheElevation(raceId: Long, elevationData: List<ElevationData>) {
        // The timestamp is taken at insert time and is what freshness checks measure against.
        val cache = RaceElevationCache(
            raceId = raceId,
            timestamp = System.currentTimeMillis(),
            elevationData = elevationData,
        )
        raceElevationCacheDao.insert(cache)
    }

    companion object {
        /**
         * 24 hours, which is 86,400,000 ms.
         */
        val CACHE_TTL_MILLIS: Long = TimeUnit.HOURS.toMillis(24)
    }

    // For the live tracking map's view model (tracking/TrackingViewModel2)
    /**
     * The elevation values the map's chart draws: the loaded data, or else the profile of the
     * elevation state.
     */
    fun points(
        markers: List<LatLng>,
        follow: Boolean,
        state: ElevationUiState?,
        data: List<Float>
    ): List<Float> {
        // Non-empty data wins; otherwise each point's elevation in the state becomes a Float, for
        // example points at 12.0 and 15.5 give [12.0, 15.5], and a null state gives an empty list.
        return data.ifEmpty { state?.points.orEmpty().map { it.elevation.toFloat() } }
    }
}
