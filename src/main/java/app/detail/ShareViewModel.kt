package app.detail

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.s0_2
import app.sync.EventRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.TimelineRepository
import base.BaseViewModel
import flows.MappedFlow
import functions.CapturedFunction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import logging.AppLog
import session.AppState

/**
 * The id given to each ShareViewModelMapper selects which mapping it applies to its source.
 */
class ShareViewModel(
    application: Application,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    eventRepository: EventRepository,
    timelineRepository: TimelineRepository
) : BaseViewModel(application) {

    val source = MutableLiveData<Any?>()
    val mappedSource: LiveData<Any?> = s0_2.t(source, ShareViewModelMapper(this, 0))
    val mutableData = MutableLiveData<Any?>()
    val data = mutableData
    val firstInput = MutableLiveData<Any?>()
    val firstOutput: LiveData<Any?> = android.support.v4.media.session.b_2.k(firstInput)
    val secondInput = MutableLiveData<Any?>()
    val secondOutput: LiveData<Any?> = android.support.v4.media.session.b_2.k(secondInput)
    val eventChannel = Channel<Any?>(Channel.BUFFERED)
    val events: Flow<Any?> = eventChannel.receiveAsFlow()
    val sourceDetails: LiveData<Any?> = s0_2.t(mappedSource, ShareViewModelMapper(this, 1))
    val eventData: LiveData<Any?> = s0_2.t(AppState.data, CapturedFunction(19, eventRepository))
    val switchedSource: Flow<Any?> =
        s0_2.a(s0_2.n(s0_2.t<Any?, Any?>(source, ShareViewModelMapper(this, 2)), ShareViewModelMapper(this, 3)))
    val timeline = MappedFlow(s0_2.a(timelineRepository.observeTimeline()), 9)
    val mutableCounter = MutableStateFlow(0)
    val counter: StateFlow<Int> = mutableCounter.asStateFlow()

    /**
     * Stretches rather than crops. For example, 540x960 scales by 2 on both axes, while 1080x1080
     * scales by 1 and about 1.78, which distorts the aspect ratio.
     */
    fun formatBitmap(original: Bitmap): Bitmap {
        // Expected size: 1080x1920
        val targetWidth = 1080
        val targetHeight = 1920

        // Check if we need to format
        if (original.width == targetWidth && original.height == targetHeight) {
            // This returns the same instance, so callers must compare identities before recycling
            // the result.
            return original
        }

        // If this fails, a scaled copy is tried. If that also fails, the original is returned
        // unformatted, so the result is not always 1080x1920.
        return try {
            // Work on a mutable ARGB_8888 copy
            val argb8888Bitmap = original.copy(Bitmap.Config.ARGB_8888, true)

            // Create the formatted bitmap
            val formattedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(formattedBitmap)
            val matrix = Matrix().apply {
                // The width and height are scaled on their own axes to fill the whole target with
                // no margins.
                val scaleX = targetWidth.toFloat() / argb8888Bitmap.width
                val scaleY = targetHeight.toFloat() / argb8888Bitmap.height
                postScale(scaleX, scaleY)
            }

            canvas.drawBitmap(argb8888Bitmap, matrix, null)

            // Clean up intermediate bitmap if it is a new one
            if (argb8888Bitmap != original) {
                // The intermediate copy is freed only after drawing, because the canvas reads from
                // it.
                argb8888Bitmap.recycle()
            }

            AppLog.instance.info("Formatted bitmap: original ${original.width}x${original.height} → ${formattedBitmap.width}x${formattedBitmap.height} (stretched to fill)")
            formattedBitmap
        } catch (e: Exception) {
            AppLog.instance.error(e, "Error formatting bitmap to ${targetWidth}x${targetHeight}")
            try {
                // The fallback uses filtered scaling on the original directly.
                Bitmap.createScaledBitmap(original, targetWidth, targetHeight, true)
            } catch (fallbackException: Exception) {
                AppLog.instance.error(fallbackException, "Fallback bitmap formatting also failed")
                // The last resort keeps the original size, so the caller may receive a bitmap of
                // any dimensions.
                original
            }
        }
    }

    // The share result pager's selected page (0 first), which the page callback sets and the
    // result content reads
    val selectedPage: state.ValueState<Int> = state.StateHolders.create(0)

    /** Whether sharing may start: set once the event slide has its result ready (CallbackDispatcher kind 21). */
    val isShareEnabled = MutableLiveData<Boolean>(false)

    // What the share result screens (the pager, its event and selfie pages) read
    /** The shared result's participant id, which the screen sets from its arguments; it feeds [source]. */
    val resultId = ResultId(source)

    class ResultId(private val target: MutableLiveData<Any?>) {
        fun set(id: Long) {
            target.value = id
        }
    }

    @Suppress("UNCHECKED_CAST")
    val participant: LiveData<nu.veldezo.event_core.data.model.Participant?> =
        mappedSource as LiveData<nu.veldezo.event_core.data.model.Participant?>

    @Suppress("UNCHECKED_CAST")
    val event: LiveData<nu.veldezo.event_core.data.model.Event?> =
        eventData as LiveData<nu.veldezo.event_core.data.model.Event?>

    /** The card templates of the result page (the timeline's header components). */
    val templates: Flow<Any?> = timeline

    /** The participant's splits, as the result card lists them. */
    val splits: Flow<Any?> = switchedSource

    val shareRequestChannel = Channel<Unit>(Channel.CONFLATED)
    /** Each request to share the selected card (the result page captures and shares it). */
    val shareRequests: Flow<Unit> = shareRequestChannel.receiveAsFlow()

    fun shareSelectedCard() {
        shareRequestChannel.trySend(Unit)
    }

    /** The selfie saved for the result card; null when none is taken (or it was cleared). */
    var savedSelfieUri: android.net.Uri? = null

    val selfieOnly = MutableLiveData(false)

    fun setSelfieOnly(only: Boolean) {
        selfieOnly.value = only
    }

    /** True while a card image is being made (the processing overlay shows). */
    var isProcessingImage by androidx.compose.runtime.mutableStateOf(false)

    /** Fires when a card image was saved. */
    val imageSavedEvent = MutableLiveData<Unit>()

    /** Fires when the pager should go back to its first page. */
    val returnToFirstPage = MutableLiveData<Unit>()

    /** Fires when making the card image failed. */
    val processingFailed = MutableLiveData<Unit>()

    /** The selfie page's progress hides once the participant is loaded. */
    val progressHidden: LiveData<Boolean> = participant.map { it != null }

    /** The participant's last GPS position (the selfie page's map preview); nothing until it has one. */
    val mapPosition: LiveData<com.google.android.gms.maps.model.LatLng> =
        androidx.lifecycle.MediatorLiveData<com.google.android.gms.maps.model.LatLng>().apply {
            addSource(participant) { current ->
                current?.lastGpsPing?.let { value = com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) }
            }
        }

    /** Clears what one share session set: the selfie, selfie-only mode, the processing state and the page. */
    fun reset() {
        savedSelfieUri = null
        selfieOnly.value = false
        isProcessingImage = false
        selectedPage.value = 0
    }
}
