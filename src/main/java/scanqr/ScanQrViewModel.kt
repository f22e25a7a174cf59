package scanqr

import com.squareup.moshi.Moshi
import android.support.v4.media.session.b_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileQr
import app.base.BaseViewModel
import app.sync.ParticipantRepository
import nu.veldezo.event_core.data.model.Participant

class ScanQrViewModel(
    val participantsRepository: ParticipantRepository,
    private val moshi: Moshi
) :
    BaseViewModel() {

    private val pendingQuery = MutableLiveData<String>()
    /**
     * Derived from pendingQuery, so it changes only when a new query is posted.
     */
    val participant = b_2.k(pendingQuery)
    private var participantQuery: String? = null
    val scannedProfile = MutableLiveData<Participant>()
    /**
     * Derived from scannedProfile, which lookupProfile sets after a successful pincode update.
     */
    val scannedParticipant = b_2.k(scannedProfile)
    /** The message shown when a scanned code can't be used. */
    val scanError = MutableLiveData<String>()

    /** Scanning (re)starts: no code read yet, no error. */
    fun init() {
        participantQuery = null
    }

    /**
     * A code the camera read: a participant QR (Base64 JSON with the participant's id and pin) follows that
     * participant through its pin and hands it to the screen that opened the scanner; the same code read again is skipped.
     */
    fun processQrCode(text: String?) {
        if (text == null || text == participantQuery) return
        participantQuery = text
        val profileQr = try {
            // The profile QR holds its JSON Base64-encoded (as the profile's QR sheet makes it)
            moshi.adapter(ProfileQr::class.java).fromJson(String(android.util.Base64.decode(text, android.util.Base64.NO_WRAP), Charsets.UTF_8))
        } catch (e: Exception) {
            null
        }
        if (profileQr?.pin == null) {
            scanError.value = text
            return
        }
        viewModelScope.launch {
            startLoading()
            try {
                val participant = participantsRepository.updatePincode(profileQr.id, profileQr.pin).data
                if (participant != null) {
                    // Stored followed, so his detail opens as followed and not at the PIN entry again
                    participantsRepository.insertParticipant(participant)
                    scannedProfile.value = participant
                } else {
                    scanError.value = text
                }
            } finally {
                stopLoading()
            }
        }
    }
}
