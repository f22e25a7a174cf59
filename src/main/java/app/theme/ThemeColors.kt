package app.theme

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Event
import java.util.concurrent.atomic.AtomicLong

/**
 * The app's current event and the colours taken from it. The REST calls of one event take its id
 * from here (eventId(), now() and currentTime() all give it); -1 means no event is chosen, which is
 * the multi-event mode of the app.
 */
object ThemeColors {
    /** The event the app shows; set when an event is opened or the single-event app starts. */
    @JvmField
    val event: MutableLiveData<Event?> = MutableLiveData(null)

    /** The id of the app's fixed event, or -1 when the app serves many events. */
    @JvmStatic
    var fixedEventId: Long = -1L

    private const val DEFAULT_PRIMARY = 0xFF1565C0.toInt()
    private const val DEFAULT_ACCENT = 0xFFFF6D00.toInt()
    private val ids = AtomicLong(System.currentTimeMillis())

    val currentEvent: MutableLiveData<Event?> get() = event
    val eventLiveData: LiveData<Event?> get() = event

    @JvmStatic
    fun getSelectedEvent(): LiveData<Event?> = event

    /** Opens the given event: the calls and colours follow it from now on. */
    @JvmStatic
    fun select(selected: Event?) {
        event.postValue(selected)
    }

    @JvmStatic
    fun eventId(): Long = event.value?.id ?: fixedEventId

    @JvmStatic
    fun now(): Long = eventId()

    @JvmStatic
    fun currentTime(): Long = eventId()

    @JvmStatic
    fun default(): Long = eventId()

    @JvmStatic
    fun isEventMode(): Boolean = eventId() != -1L

    @JvmStatic
    fun isEvent(): Boolean = isEventMode()

    @JvmStatic
    fun isMultiEvent(): Boolean = fixedEventId == -1L

    @JvmStatic
    fun eventName(): String = event.value?.name ?: ""

    @JvmStatic
    fun termsUrl(): String? = event.value?.termsConditionsUrl

    @JvmStatic
    fun privacyUrl(): String? = event.value?.privacyPolicyUrl

    /** A new locally unique id for rows made on this device. */
    @JvmStatic
    fun generateId(): Long = ids.incrementAndGet()

    private fun parse(color: String?, fallback: Int): Int =
        color?.let { runCatching { Color.parseColor(if (it.startsWith("#")) it else "#$it") }.getOrNull() } ?: fallback

    @JvmStatic
    fun primary(): Int = parse(event.value?.colorPrimary, DEFAULT_PRIMARY)

    @JvmStatic
    fun accent(): Int = parse(event.value?.colorSecondary, DEFAULT_ACCENT)

    @JvmStatic
    fun primaryColor(): Int = primary()

    @JvmStatic
    fun getPrimaryColor(): Int = primary()

    @JvmStatic
    fun getAccent(): Int = accent()

    @JvmStatic
    fun themeColor(): Int = primary()

    @JvmStatic
    fun activeColor(): Int = primary()

    @JvmStatic
    fun selectedColor(): Int = primary()

    @JvmStatic
    fun linkColor(): Int = primary()

    @JvmStatic
    fun buttonTextColor(): Int = Color.WHITE

    @JvmStatic
    fun success(): ColorStateList = ColorStateList.valueOf(0xFF2E7D32.toInt())

    @JvmStatic
    fun warning(): ColorStateList = ColorStateList.valueOf(0xFFF9A825.toInt())

    @JvmStatic
    fun danger(): Int = 0xFFC62828.toInt()

    @JvmStatic
    fun surface(): ColorStateList = ColorStateList.valueOf(Color.WHITE)

    @JvmStatic
    fun primaryColorStateList(): ColorStateList = ColorStateList.valueOf(primary())

    @JvmStatic
    fun colorStateList(): ColorStateList = primaryColorStateList()

    @JvmStatic
    fun iconTint(): ColorStateList = primaryColorStateList()

    @JvmStatic
    fun progressTintList(): ColorStateList = primaryColorStateList()
}
