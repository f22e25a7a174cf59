package selfie

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.session.b_2
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Y_2
import app.profile.RoleSelectionTracker
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import coil.imageLoader
import coil.request.ImageRequest
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.SelfieOverlay
import repository.ParticipantsRepository
import app.sync.SelfieRepository
import util.combine

/**
 * Holds selfie state as LiveData; loading, error and result are exposed through b_2.k over private
 * mutable holders, so only this class sets them.
 */
class SelfieViewModel(
    val selfieRepository: SelfieRepository,
    val participantsRepository: ParticipantsRepository,
    private val dispatcher: DispatcherProvider,
    val analytics: RoleSelectionTracker,
) : BaseViewModel() {
    var uri: Uri? = null

    private val _selfie: Y_2<Bitmap?> = Y_2()

    val selfie: Y_2<Bitmap?>
        get() = _selfie

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()

    override val loading: LiveData<Boolean> = b_2.k(_loading)

    private val _error: MutableLiveData<Any?> = MutableLiveData()

    val error: LiveData<Any?> = b_2.k(_error)

    private val _participants: Y_2<Any?> = Y_2()

    /**
     * Each value set on _participants is wrapped in a fresh MutableLiveData, so observers get the
     * same value again, including null.
     */
    val participants: LiveData<Any?> = _participants.switchMap { participantIds ->
        MutableLiveData(participantIds)
    }

    var isFirstLoad: Boolean = true

    var overlay: SelfieOverlay? = null

    private val _uri: MutableLiveData<Any?> = MutableLiveData()

    val uriAndOverlay: LiveData<Any?> = combine(_uri, participants)

    private val _result: MutableLiveData<Any?> = MutableLiveData()

    val result: LiveData<Any?> = b_2.k(_result)

    /**
     * Starts at false so observers of submitted get a value before anything is set.
     */
    private val _submitted: Y_2<Boolean> = Y_2(false)

    val submitted: Y_2<Boolean>
        get() = _submitted

    init {
        viewModelScope.launch {
        }
    }

    /**
     * Returns null for a null or empty url, when Coil yields no drawable, or when the drawable
     * cannot become a bitmap; otherwise b_2.c0 applied to the bitmap.
     */
    suspend fun loadImage(context: Context, url: String?): Any? {
        if (url == null || url.isEmpty()) {
            return null
        } else {
            val request = ImageRequest.Builder(context).data(url).build()
            val imageLoader = context.imageLoader
            val drawable = imageLoader.execute(request).drawable
            if (drawable != null) {
                val bitmap = drawable.toBitmapOrNull()
                if (bitmap != null) {
                    return b_2.c0(bitmap)
                }
            }
            return null
        }
    }

    /**
     * A stored uri is reused and the callback runs at once; with no uri and a null bitmap the
     * callback never runs.
     */
    fun resolveUri(bitmap: Bitmap?, callback: (Uri) -> Any?) {
        val currentUri = uri
        if (currentUri != null) {
            callback(currentUri)
        } else if (bitmap != null) {
            // Runs on the IO dispatcher, not the injected dispatcher provider.
            viewModelScope.launch(Dispatchers.IO) {
                // The bitmap is saved to the selfie file, whose Uri goes to the callback
                SaveSelfieContinuation(this@SelfieViewModel, bitmap) { callback(it) }.invoke(this)
            }
        }
    }

    // The names the selfie screen's callbacks use for the holders above
    /** The saved selfie's Uri (SaveSelfieContinuation stores it), reused by the next share or upload. */
    var savedSelfieUri: Uri?
        get() = uri
        set(value) {
            uri = value
        }
    var imageUri: Uri?
        get() = uri
        set(value) {
            uri = value
        }
    val mutableSelfie: Y_2<Bitmap?> get() = _selfie
    val mutableParticipants: Y_2<Any?> get() = _participants
    val mutableResult: MutableLiveData<Any?> get() = _result

    /** A selfie's Uri to share with friends (the share sheet opens with it). */
    val mutableError = Y_2<Any?>()

    /** A selfie's Uri to publish on the event's timeline (the upload starts with it). */
    val mutableLoading = Y_2<Any?>()

    /** Shows the loading state while a selfie is processed or uploaded. */
    fun startProcessing() = _loading.postValue(true)

    fun finishProcessing() = _loading.postValue(false)

    /** The overlay picked in the pager, under the name the page callback sets it by. */
    var selectedOverlay: SelfieOverlay?
        get() = overlay
        set(value) {
            overlay = value
        }

    // What the selfie processing (ProcessSelfieContinuation) reads
    /** The image at [url] as a bitmap (null without one); see [loadImage]. */
    suspend fun loadBitmap(context: Context, url: String?): Bitmap? = loadImage(context, url) as Bitmap?

    /** The signed-in profile's participant, by the id the profile observer publishes. */
    val participant: LiveData<nu.veldezo.event_core.data.model.Participant?> =
        _participants.switchMap { id -> participantsRepository.observeParticipant((id as Long?) ?: -1L) }
}
