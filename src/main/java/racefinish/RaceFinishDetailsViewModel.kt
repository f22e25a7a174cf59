package racefinish

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.analytics.AnalyticsEvent
import app.analytics.StandardEvent
import app.profile.RoleSelectionTracker
import app.sync.ParticipantRepository
import nu.veldezo.event_core.data.model.Participant

/**
 * The race-finish dialog's view model: the finished participant (loaded by id), its photo to view
 * or share, and the dialog's analytics.
 */
class RaceFinishDetailsViewModel(
    val participantsRepository: ParticipantRepository,
    val analytics: RoleSelectionTracker,
) : ViewModel() {

    /** The finished participant; [ParticipantLoader.load] fills it from the stored participant. */
    val participant = ParticipantLoader()

    val _shareImage = MutableLiveData<Uri?>()
    /** The photo to hand to the share sheet (null = nothing to share). */
    val shareImage: LiveData<Uri?> = _shareImage

    val _viewImage = MutableLiveData<Uri?>()
    /** The photo to open full screen. */
    val viewImage: LiveData<Uri?> = _viewImage

    inner class ParticipantLoader {
        val participantId = MutableLiveData<Long>()
        val data: LiveData<Participant?> = participantId.switchMap { participantsRepository.observeParticipant(it) }

        fun load(participantId: Long) {
            this.participantId.value = participantId
        }
    }

    private fun photoUri(): Uri? = participant.data.value?.profile?.imageUrl?.let { Uri.parse(it) }

    fun sharePhoto() {
        analytics.tracker.track(AnalyticsEvent("race_finish_share", StandardEvent()))
        _shareImage.value = photoUri()
    }

    fun viewPhoto() {
        analytics.tracker.track(AnalyticsEvent("race_finish_photo", StandardEvent()))
        _viewImage.value = photoUri()
    }

    fun exploreEvents() {
        analytics.tracker.track(AnalyticsEvent("race_finish_explore", StandardEvent()))
    }
}
