package auth

import nu.veldezo.event_core.data.remote.response.ElevationData
import nu.veldezo.event_core.data.remote.response.SupabaseElevationDto

class RaceElevationFetch(
    private val repository: ElevationRepository,
    private val raceId: Long,
) {
    suspend fun fetch(): List<ElevationData> {
        // First, try the cached elevation data.
        val cached = repository.raceElevationCacheDao.getByRaceId(raceId)

        if (cached != null) {
            // A cache entry counts as fresh for 24 hours from when it was written; a stale entry
            // is ignored, not deleted.
            val isCacheFresh = System.currentTimeMillis() - cached.timestamp < ElevationRepository.CACHE_TTL_MILLIS

            if (isCacheFresh) {
                return cached.elevationData
            }
        }

        return try {
            // Fetch the metadata to get the file path.
            val response = repository.postgrest.from("races").select {
                filter { eq("id", raceId) }
            }
            // first() throws when no race row matches, which sends control to the fallback below.
            val metadata = response.decodeList<SupabaseElevationDto>().first()
            val filePath = metadata.elevation_data_file_path

            // Now that we have the path, download and decode the actual elevation data.
            val freshData = repository.decodeElevationData("races", filePath).getOrNull() ?: emptyList()

            // Empty results are never cached, so the next call retries instead of serving nothing
            // for a day.
            if (freshData.isNotEmpty()) {
                repository.cacheElevation(raceId, freshData)
            }
            freshData
        } catch (e: Exception) {
            // Fall back to requesting elevation data for the race route.
            val fetchedData = repository.fetchElevation(raceId)

            if (fetchedData.isNotEmpty()) {
                repository.cacheElevation(raceId, fetchedData)
            }
            fetchedData
        }
    }
}
