/*
 * Handles flow emissions in one of two modes set by kind. Kind 0 takes a profile and stores its ID
 * and role as Close Channel SDK properties for the selected event. Other kinds take a participant
 * list and observe GPS pings only for the eligible participants.
 */
package app.event.tasks

import app.prefs.AppPreferences
import com.garvizo.close.channel.sdk.CloseChannelController
import logging.AppLogger
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Profile

/**
 * FlowCollector that receives emitted values and processes them.
 */
class RealtimeSubscriber(
    private val viewModel: AppUserService,
    private val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val profile = value as Profile?
            val eventId = AppPreferences.selectedEventId ?: -1L
            val event = viewModel.eventRepository
                .getEventById(eventId)
                ?: return
            event.closeCode ?: return

            val closeInstance = CloseChannelController.getInstance(viewModel.application)
            val profileId = profile?.id?.toString().orEmpty()
            // A profile role wins over the saved role; with neither, PARTICIPANT is used and is
            // sent lowercased as participant.
            val role = (profile?.eventSettings?.role ?: AppPreferences.selectedRole)?.name
                ?: "PARTICIPANT"
            AppLogger.instance.log("Close Channel SDK register properties: Role -> $role && Profile -> $profileId")

            closeInstance.storeChannelProperties(
                properties = mapOf(
                    Pair("profile_id", profileId),
                    Pair("role", role.lowercase()),
                ),
                onSuccess = { },
                onFailure = { error -> },
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val participants = value as List<Participant>
            // A participant qualifies only in the DURING state, with a race that has GPS timelines
            // or at least one GPS timing loop.
            val eligibleParticipants = participants.filter {
                val isDuring = it.state == ParticipantState.DURING
                val race = it.race
                isDuring && race != null && (race.hasGpsTimelines || race.timelines.any { timingLoop -> timingLoop.isGps })
            }
            val eligibleParticipantIds = eligibleParticipants.map { it.id }
            val realtimeBuilder = viewModel.gpsPingRepository

            realtimeBuilder.observeGpsPings(eligibleParticipantIds)
        }
    }
}
