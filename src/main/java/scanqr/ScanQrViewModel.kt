package scanqr

import Ta.I_2
import android.support.v4.media.session.b_2
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.sync.ParticipantRepository
import nu.veldezo.event_core.data.model.Participant

class ScanQrViewModel(
    val participantsRepository: ParticipantRepository,
    private val moshi: I_2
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
}
