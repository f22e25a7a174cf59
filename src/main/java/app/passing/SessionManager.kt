package app.passing

import app.sync.ContactRepository
import app.sync.NotificationRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.RankingRepository
import app.sync.SponsorRepository
import app.sync.TimelineRepository

/**
 * Keeps the stored data in step with the signed-in account: when another account signs in, the
 * data that belongs to the previous one (followed participants, notifications, the timeline and the
 * races read with it) is dropped so the screens load it again for the new account. The profile is
 * kept: the sign-in has just stored it.
 */
class SessionManager(
    val profileRepository: ProfileRepository,
    val timelineRepository: TimelineRepository,
    val raceRepository: RaceRepository,
    val participantRepository: ParticipantRepository,
    val rankingRepository: RankingRepository,
    val notificationRepository: NotificationRepository,
    val contactRepository: ContactRepository,
    val sponsorRepository: SponsorRepository,
) {

    /** Called after a sign-in; [clearUserData] drops the previous account's stored data. */
    suspend fun handleSignIn(clearUserData: Boolean) {
        if (!clearUserData) return
        participantRepository.clearParticipants()
        notificationRepository.clearNotificationsCache()
        timelineRepository.refresh()
        raceRepository.refreshAll()
    }
}
