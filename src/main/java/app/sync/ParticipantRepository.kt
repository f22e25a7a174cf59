package app.sync

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api.ParticipantApi
import app.api.safeApiCall as apiCall
import app.config.Config
import dao.ParticipantDao
import dao.ParticipantMellaRelStatsDao
import dao.PassingDao as LivePassingDao
import dao.SplitsDao as ParticipantSplitsDao
import java.time.ZonedDateTime
import network.Resource
import app.display.ParticipantSplits
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.network.Status

/**
 * Reads participants from the local database and sends changes to the participant API, writing
 * server results back locally.
 */
class ParticipantRepository(
    val participantApi: ParticipantApi,
    val participantDao: ParticipantDao,
    private val participantSplitsDao: ParticipantSplitsDao,
    private val participantMellaRelStatsDao: ParticipantMellaRelStatsDao,
    private val livePassingDao: LivePassingDao
) {

    /**
     * Re-emits every value of the DAO stream as LiveData; collection runs only while the LiveData
     * is active.
     */
    fun observeParticipant(participantId: Long): LiveData<Participant?> {
        return liveData {
            participantDao.observeParticipant(participantId).collect { emit(it) }
        }
    }

    fun observeFollowing(): LiveData<List<Participant>> {
        return participantDao.observeFollowing()
    }

    fun observeRaceParticipants(raceId: Long): LiveData<List<Participant>> {
        return participantDao.observeRaceParticipants(raceId)
    }

    fun observeSplits(participantId: Long): LiveData<ParticipantSplits?> {
        return participantSplitsDao.observeSplits(participantId)
    }

    @WorkerThread
    suspend fun refreshParticipants(): Resource<PagedCollection<Participant>> {
        val eventId = Config.eventId()
        return apiCall {
            // Fetched items are inserted as they come, so stored participants missing from this
            // response are not removed.
            participantApi.getFollowing(eventId).also { insertParticipants(it.items) }
        }
    }

    // For the race replay's splits
    /** The compare splits of the participants [ids] (compare-splits), as a call's outcome. */
    suspend fun ids(ids: List<Long>) = apiCall { ParticipantIdsLambda(this, ArrayList(ids))() }

    @WorkerThread
    suspend fun getRaceParticipants(raceId: Long): List<Participant> {
        return participantDao.getRaceParticipants(raceId)
    }

    private suspend fun replaceParticipants(participants: List<Participant>) {
        participantDao.replaceParticipants(participants)
    }

    private suspend fun insertParticipants(participants: List<Participant>) {
        participantDao.insertAll(participants)
    }

    @WorkerThread
    suspend fun updateParticipant(participant: Participant) {
        // Keep the locally stored order value
        val existing = participantDao.getParticipantById(participant.id)
        // The server copy replaces the row but keeps the local order; with no stored row, order
        // becomes null.
        participantDao.update(participant.copy(order = existing?.order))
    }

    @WorkerThread
    suspend fun insertParticipant(participant: Participant) {
        participantDao.insert(participant)
    }

    @WorkerThread
    suspend fun updatePincode(participantId: Long, pincode: String): Resource<Participant> {
        return apiCall {
            participantApi.updateParticipant(participantId, Config.eventId(), mutableMapOf("pincode" to pincode))
        }
    }

    @WorkerThread
    suspend fun clearParticipants() {
        participantDao.clearParticipants()
    }

    suspend fun setGpsEnabled(participantId: Long, enabled: Boolean): Resource<Participant> {
        return apiCall {
            participantApi.updateParticipant(participantId, Config.eventId(), mutableMapOf("gps_enabled" to enabled))
        }
    }

    /**
     * Passing time, reset and gunshot go out together in a single update request.
     */
    suspend fun recordPassing(participantId: Long, passingTime: ZonedDateTime, reset: Boolean, gunshot: Boolean): Resource<Participant> {
        return apiCall {
            participantApi.updateParticipant(
                participantId,
                Config.eventId(),
                mapOf(
                    "passing_time" to passingTime,
                    "reset" to reset,
                    "gunshot" to gunshot
                )
            )
        }
    }

    suspend fun submitPassing(participantId: Long): Resource<Participant> {
        // Only a successful response holding a participant changes local data.
        val response = apiCall { participantApi.submitOfflinePassings(participantId, Config.eventId()) }
        return when (response.status) {
            Status.SUCCESS -> {
                val participant = response.data
                if (participant != null) {
                    // The row is updated before the offline passings are deleted, so if the update
                    // throws, the stored passings remain for a later submit.
                    updateParticipant(participant)
                    livePassingDao.deleteByParticipantId(participant.id)
                    return response
                }
                return response
            }

            // On error the response is returned as is and the local passings are kept.
            Status.ERROR -> response
        }
    }


    /** The stored participant linked to the profile in event [eventId], or null. */
    suspend fun getParticipant(eventId: Long): Participant? =
        participantDao.getLinkedParticipants().firstOrNull { it.event?.id == eventId }

    /** Loads the participant linked to the profile in event [eventId] and stores it. */
    suspend fun refreshParticipant(eventId: Long): Resource<Participant?> = apiCall {
        participantApi.getEventFollowing(eventId, "event").linked_participant?.also { insertParticipant(it) }
    }

    /** Follows [participant] and stores the participant the server answers with. */
    suspend fun setFollowing(participant: Participant): Resource<Participant> = apiCall {
        participantApi.followParticipant(participant.id, Config.eventId(), emptyMap()).also { insertParticipant(it) }
    }

    /** Stops following [participant] and stores the participant the server answers with. */
    suspend fun unfollow(participant: Participant): Resource<Participant> = apiCall {
        participantApi.unfollowParticipant(participant.id, Config.eventId()).also { insertParticipant(it) }
    }

    // The passing calls of app.passing.PassingSubmitter
    /** Sends a finish passing (the participant stops) and stores the participant answered. */
    suspend fun saveParticipant(participantId: Long, payload: Map<String, Any>): Participant =
        participantLookupAndSave(participantId, payload)

    /** Sends a pause passing and stores the participant answered. */
    suspend fun syncParticipant(participantId: Long, payload: Map<String, Any>): Participant =
        participantApi.pauseParticipant(participantId, Config.eventId(), payload).also { insertParticipant(it) }

    /** Sends a resume passing and stores the participant answered. */
    suspend fun syncAndSaveParticipant(participantId: Long, payload: Map<String, Any>): Participant =
        ParticipantEntrySync(this, participantId, payload).run()

    /** Loads the participant and stores it. */
    suspend fun lookup(participantId: Long): Participant = ParticipantLambda(this, participantId).invoke()

    suspend fun clear() = clearParticipants()

    /** The stored participant [participantId] as it changes (the GPS tracking service's form). */
    fun getLiveParticipant(participantId: Long): LiveData<Participant?> = observeParticipant(participantId)

    // What the following refresh stores
    /** Marks exactly the participants [ids] as followed. */
    suspend fun saveFollowingIds(ids: List<Long>) = participantDao.saveFollowingIds(ids)

    /** Stores [participants] in place of the ones with their ids. */
    suspend fun saveParticipants(participants: List<Participant>) = insertParticipants(participants)

    /**
     * One page of the current event's participants whose name matches [name] (all when null),
     * within [raceId] when given.
     */
    suspend fun query(name: String? = null, raceId: Long? = null): PagedCollection<Participant> =
        participantApi.searchParticipants(Config.eventId(), name.orEmpty(), raceId)

    /** The participants matching [query], once loaded; empty when the call fails. */
    fun search(query: String): LiveData<List<Participant>> = liveData {
        emit(
            try {
                query(name = query).items
            } catch (e: Exception) {
                emptyList()
            }
        )
    }

    /** One page of the participant search for [name] (within [raceId] when given), as a call's outcome. */
    suspend fun searchParticipants(name: String, raceId: Long?): Resource<PagedCollection<Participant>> =
        apiCall { query(name, raceId) }

    // For the live tracking map's view model (tracking/TrackingViewModel2)
    fun participants(raceId: Long): LiveData<List<Participant>> = observeRaceParticipants(raceId)

    // For the main screen (MainViewModel)
    /** Follows the participant, or unfollows one already followed. */
    suspend fun toggleFollow(participant: Participant): Resource<Participant> =
        if (participant.isFollowing) unfollow(participant) else setFollowing(participant)

    /** The participants followed on this device, for the signed-in [profile]'s screen. */
    fun followedParticipants(profile: nu.veldezo.event_core.data.model.Profile?): LiveData<List<Participant>> = observeFollowing()

    // For the live tracking map's view model (tracking/TrackingViewModel2)
    /**
     * The participants whose positions the map tracks: while following, every participant of the
     * list that sends GPS positions (the selected one always stays); otherwise only the selection.
     */
    fun trackedParticipants(
        list: List<Participant>,
        selected: Participant?,
        follow: Boolean
    ): LiveData<List<Participant>> = liveData {
        emit(
            if (follow) list.filter { it.gps_enabled == true || it.id == selected?.id }
            else listOfNotNull(selected)
        )
    }
}
