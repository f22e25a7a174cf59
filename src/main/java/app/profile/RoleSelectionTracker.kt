package app.profile

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.FirebaseEventLogger
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race

/**
 * The view models' analytics helper around the app's [FirebaseEventLogger]; [kind] tells which
 * screen it was made for. It sends events (under the names tracker, client, sender and analytics
 * the screens use) and remembers which participant the user's profile is in each race.
 */
class RoleSelectionTracker(val logger: FirebaseEventLogger, val kind: Int) {

    private val participantsByRace = mutableMapOf<Long, Participant>()

    val tracker: RoleSelectionTracker get() = this
    val client: RoleSelectionTracker get() = this
    val sender: RoleSelectionTracker get() = this
    val analytics: RoleSelectionTracker get() = this

    /** Sends [event] with its parameters; null values are left out. */
    fun track(event: AnalyticsEvent) {
        val params = when (val p = event.params) {
            is tracking.AnalyticsEvent -> p.params
            is Map<*, *> -> p.entries.associate { it.key.toString() to it.value?.toString() }
            else -> emptyMap()
        }
        val bundle = Bundle()
        params.forEach { (key, value) -> if (value != null) bundle.putString(key, value) }
        logger.analytics.logEvent(event.name, bundle)
    }

    fun log(event: AnalyticsEvent) = track(event)

    fun send(event: AnalyticsEvent) = track(event)

    fun trackRankingsRaceClick(raceName: String?, raceId: Long) =
        track(AnalyticsEvent("rankings_click_race", mapOf("race_name" to raceName, "race_id" to raceId.toString())))

    suspend fun onSignedIn(isGuest: Boolean) =
        track(AnalyticsEvent("login", mapOf("guest" to isGuest.toString())))

    /** Whether [profile]'s participant runs in [race]; that participant is remembered for the race. */
    fun isParticipant(profile: Profile?, race: Race?): Boolean {
        val participant = profile?.participant ?: return false
        participantsByRace[participant.race_id] = participant
        return race != null && participant.race_id == race.id
    }

    /** The user's participant in [race], as last seen on the profile. */
    fun cachedParticipantFor(race: Race): Participant? = participantsByRace[race.id]
    /** [track] under the name the participants screen calls. */
    fun logEvent(event: AnalyticsEvent) = track(event)
}
