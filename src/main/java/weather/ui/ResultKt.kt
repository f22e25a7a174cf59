/*
 * Collects top-level helpers used by the weather screens: arithmetic on offsets packed into a
 * Long, key-event mapping, view-tree tag lookups, text layout building, conversion of raw values
 * into n_2 trees, Json coder checks, LiveData merging, lifecycle waiting, URI encoding, a Room
 * freshness query and several Compose cards. The functions share no mutable state. Each stands
 * alone, except that the Compose cards hand their arguments to separate content composables, and
 * the LiveData merges keep reading their sources' current values whenever any source changes.
 */
package weather.ui

import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Parcelable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.relocation.scrollIntoView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.packInts
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import weather.data.WeatherDayDao_Impl
import weather.recommendations.RecommendedAction
import weather.settings.EventSettings
import weather.theme.AppColors
import weather.theme.EventTheme
import weather.util.Quadruple

const val MODE_NONE = 0

const val FLAG_NONE = 0

const val STATE_NONE = 0

fun keyEventToKey(keyEvent: KeyEvent) =
    Key(keyEvent.keyCode)

// Maps the platform key action to 2 (down), 1 (up) or 0 (anything else).
fun keyActionType(keyEvent: KeyEvent) = when (keyEvent.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}

// Adds an offset packed as two ints to an offset packed as two floats.
fun addPackedFloats(a: Long, b: Long): Long {
    // In both packed values the high 32 bits hold x and the low 32 bits hold y; a stores float
    // bits while b stores plain ints, which are added as numbers. Example: a packs (1.5f, 2.0f)
    // and b packs (3, -1), giving (4.5f, 1.0f). Converting the masked low half with toInt keeps
    // negative ints such as -1 intact.
    val aFloatX = Float.fromBits((a shr 32).toInt()) + (b shr 32).toInt()
    val aFloatY = Float.fromBits((a and 0xFFFFFFFFL).toInt()) + (b and 0xFFFFFFFFL).toInt()

    return packFloats(aFloatX, aFloatY)
}

// Rounds an offset packed as two floats to one packed as two ints.
fun roundPackedFloats(packed: Long): Long {
    // roundToInt rounds ties upward, so 2.5f becomes 3 and -2.5f becomes -2, and it throws
    // IllegalArgumentException on NaN.
    val floatX = Float.fromBits((packed shr 32).toInt()).roundToInt()
    val floatY = Float.fromBits((packed and 0xFFFFFFFFL).toInt()).roundToInt()

    return packInts(floatX, floatY)
}



/**
 * A successful Result returns normally; a failed one rethrows the stored exception unchanged.
 */
fun Result<*>.throwOnFailure() {
    exceptionOrNull()?.let { throw it }
}

fun View.setViewTreeSavedStateRegistryOwner(
    owner: SavedStateRegistryOwner?
) {
    // Stores the owner as a view tag under a fixed id so that findViewTreeSavedStateRegistryOwner
    // can find it from any descendant; passing null clears it.
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

fun View.findViewTreeSavedStateRegistryOwner(): SavedStateRegistryOwner? {
    // Starts at this view and moves upward, so the nearest tagged view wins. The next view comes
    // from q1_2.i, and the loop ends when that returns null or something that is not a View.
    var currentView: View? = this
    while (currentView != null) {
        val owner = currentView.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        if (owner != null) {
            return owner
        }
        currentView = q1_2.i(currentView) as? View
    }
    return null
}

// Passes the summed elevation of all parent views to the drawable when it draws an elevation overlay.
fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
    // Does nothing when the overlay is off. Otherwise the walk stops at the first parent that is
    // not a View, so only ancestors inside the view hierarchy add their elevation.
    if (drawable.isElevationOverlayEnabled) {
        var elevation = 0f
        var parent: ViewParent? = view.parent
        while (parent is View) {
            elevation += ViewCompat.getElevation(parent)
            parent = parent.parent
        }
        drawable.parentAbsoluteElevation = elevation
    }
}

/**
 * Only family 1 gives cut corners; 0 and every unknown value fall back to rounded corners.
 */
fun createCornerTreatment(cornerFamily: Int): CornerTreatment =
    when (cornerFamily) {
        0 -> RoundedCornerTreatment()
        1 -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }

fun buildStaticLayout(
    source: CharSequence,
    paint: TextPaint,
    width: Int,
    maxLines: Int = Int.MAX_VALUE,
    lineSpacing: Float = 0f,
    ellipsize: TextUtils.TruncateAt? = null,
    align: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
): StaticLayout {
    // The line spacing multiplier is fixed at 1, so lineSpacing adds extra pixels per line. The
    // ellipsized width equals the layout width, so truncated text ends exactly at the right edge.
    // The default maxLines of Int.MAX_VALUE means no line limit.
    return StaticLayout.Builder
        .obtain(source, 0, source.length, paint, width)
        .setAlignment(align)
        .setLineSpacing(lineSpacing.toFloat(), 1f)
        .setIncludePad(true)
        .setEllipsize(ellipsize)
        .setEllipsizedWidth(width)
        .setMaxLines(maxLines)
        .build()
}

fun toFailure(exception: Throwable): Result<Nothing> =
    Result.failure(exception)

/**
 * Converts a possibly null n1_2 into an n_2 by switching on the code returned from v(), with null
 * input mapping to B3. Codes 3 and 4 wrap the value from n() or r() when t() or s() is true, and
 * wrap null otherwise. Code 2 wraps p() when u() is true, and returns I3 otherwise. Code 5
 * recursively converts every element of q() before building o_2. Any other code throws
 * IllegalArgumentException.
 */
fun convertEntity(
    entity: com.google.android.gms.internal.measurement.n1_2?
): com.google.android.gms.internal.measurement.n_2 =
    if (entity == null) com.google.android.gms.internal.measurement.n_2.B3
    else
        when (entity.v()) {
            3 ->
                if (entity.t()) com.google.android.gms.internal.measurement.g_2(entity.n())
                else com.google.android.gms.internal.measurement.g_2(null)

            4 ->
                if (entity.s()) com.google.android.gms.internal.measurement.e_2(entity.r())
                else com.google.android.gms.internal.measurement.e_2(null)

            5 -> {
                val requestValueList =
                    entity.q().map { e -> convertEntity(e) }
                com.google.android.gms.internal.measurement.o_2(
                    entity.o(), requestValueList
                )
            }

            2 ->
                if (entity.u()) com.google.android.gms.internal.measurement.q_2(entity.p())
                else com.google.android.gms.internal.measurement.n_2.I3
            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }

/**
 * Recursively turns plain Kotlin values into n_2 trees. Int and Long are widened to Double, so 3
 * becomes 3.0. Any other type, Float included, throws IllegalArgumentException, also when it is
 * nested inside a map or list.
 */
fun convertObject(
    rawValue: Any?
): com.google.android.gms.internal.measurement.n_2{
    return when (rawValue) {
        null -> com.google.android.gms.internal.measurement.n_2.C3
        is String -> com.google.android.gms.internal.measurement.q_2(rawValue)
        is Double -> com.google.android.gms.internal.measurement.g_2(rawValue)
        is Long -> com.google.android.gms.internal.measurement.g_2(rawValue.toDouble())
        is Int -> com.google.android.gms.internal.measurement.g_2(rawValue.toDouble())
        is Boolean -> com.google.android.gms.internal.measurement.e_2(rawValue)
        is Map<*, *> -> {
            // Map; entries with a null key are skipped
            val requestValue = com.google.android.gms.internal.measurement.k_2()

            // Each value is converted before its key is checked, so an unsupported value under a
            // null key still throws even though that entry is then dropped. Keys are stored by
            // their toString text.
            rawValue.keys
                .forEach { entry ->
                    convertObject(rawValue[entry])
                        .also {
                            if (entry != null) {
                                requestValue.m(entry.toString(), it)
                            }
                        }
                }

            requestValue
        }

        is List<*> -> {
            // List
            val requestValue = com.google.android.gms.internal.measurement.d_2()
            rawValue
                .forEach {
                    // Elements are converted and handed to D one by one in list order, at the
                    // position that x() returns at that moment.
                    requestValue.D(requestValue.x(), convertObject(it))
                }
            requestValue
        }

        else -> throw IllegalArgumentException("Invalid value type")
    }
}

/**
 * Only checks the encoder type and returns nothing. A non-Json encoder makes error() throw
 * IllegalStateException naming the actual class.
 */
fun Encoder.requireJsonEncoder() {
    this as? JsonEncoder
        ?: error("This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}")
}

/**
 * Returns the same decoder cast to JsonDecoder, or throws IllegalStateException naming the actual
 * class.
 */
fun Decoder.requireJsonDecoder(): JsonDecoder {
    return this as? JsonDecoder
        ?: error("This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}")
}

/**
 * Each time either source changes, a new Pair is built from both sources' current values; a source
 * with no value yet contributes null. Example: f1 holds 5 and f2 is unset, so the pair is (5,
 * null). Setting the value right away gives observers a pair before any source emits.
 */
@JvmName("mergeTwo")
fun <F, S> mergeTwo(
    f1: LiveData<out F>,
    f2: LiveData<out S>
) =
    MediatorLiveData<Pair<F?, S?>>().apply {
        addSource(f1) {
            value = Pair(f1.value, f2.value)
        }
        addSource(f2) {
            value = Pair(f1.value, f2.value)
        }
        value = Pair(f1.value, f2.value)
    }

/**
 * Follows the same pattern as mergeTwo with three sources: any change rebuilds the whole Triple
 * from all three current values.
 */
@JvmName("mergeThree")
fun <F, S, T> mergeThree(
    f: MutableLiveData<F>,
    s: MutableLiveData<S>,
    t: LiveData<out T>,
) =
    MediatorLiveData<Triple<F?, S?, T?>>().apply {
        addSource(f) {
            value = Triple(f.value, s.value, t.value)
        }
        addSource(s) {
            value = Triple(f.value, s.value, t.value)
        }
        addSource(t) {
            value = Triple(f.value, s.value, t.value)
        }
        value = Triple(f.value, s.value, t.value)
    }

/**
 * Follows the same pattern with four sources, two of which are themselves MediatorLiveData, so
 * merged results can feed into another merge.
 */
@JvmName("mergeFour")
fun <F, S, T, U> mergeFour(
    f1: LiveData<out F>,
    s: MediatorLiveData<S>,
    t: MediatorLiveData<T>,
    u: LiveData<out U>,
) =
    MediatorLiveData<Quadruple<F?, S?, T?, U?>>().apply {
        addSource(f1) {
            value = Quadruple(f1.value, s.value, t.value, u.value)
        }
        addSource(s) {
            value = Quadruple(f1.value, s.value, t.value, u.value)
        }
        addSource(t) {
            value = Quadruple(f1.value, s.value, t.value, u.value)
        }
        addSource(u) {
            value = Quadruple(f1.value, s.value, t.value, u.value)
        }
        value = Quadruple(f1.value, s.value, t.value, u.value)
    }

/**
 * Measures each line's actual width rather than the layout width and returns the largest, which
 * gives the real width taken up by wrapped text.
 */
fun Layout.maxLineWidth(): Float =
    (0 until lineCount).maxOf { getLineWidth(it) }


@Suppress("UNCHECKED_CAST")
fun <T> getParcelableCompat(
    bundle: Bundle, key: String?, clazz: Class<T>
): T? {
    // On API 34 and above the platform does the typed lookup. Older versions fetch an untyped
    // Parcelable and return it only if it is an instance of clazz, so a missing key or a wrong
    // type yields null rather than a ClassCastException.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        bundle.getParcelable(key, clazz)
    } else {
        val parcel = bundle.getParcelable<Parcelable>(key)
        if (clazz.isInstance(parcel)) parcel as T else null
    }
}

// Suspends until the lifecycle has reached at least STARTED.
suspend fun awaitStarted(lifecycle: Lifecycle) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    // The observer is kept in an outer variable so that the finally block can remove it after a
    // normal resume and also after cancellation of the waiting coroutine.
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { c ->
            val lifecycleObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    c.resume(Unit)
                }
            }
            observer = lifecycleObserver
            lifecycle.addObserver(lifecycleObserver)
        }
    } finally {
        observer?.let {
            lifecycle.removeObserver(it)
        }
    }
}

/**
 * When the condition is false, throws whatever ParserException.a(null, error) builds, passing the
 * given message.
 */
@Throws(ParserException::class)
fun requireCondition(error: String?, condition: Boolean) {
    if (!condition) {
        throw ParserException.a(null, error)
    }
}

// Percent-encodes a value, leaving the characters ! ' ( ) ~ unescaped and spaces as %20.
fun encodeUriComponent(value: String): String {
    // URLEncoder turns spaces into '+' and escapes ! ' ( ) ~, and the replacements undo exactly
    // those cases. Example: "a b(c)" encodes to "a+b%28c%29" and ends as "a%20b(c)". A literal '+'
    // in the input is already %2B, so the '+' replacement never touches it. A UTF-8 lookup failure
    // is rethrown as an unchecked RuntimeException.
    try {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'")
            .replace("%28", "(").replace("%29", ")").replace("%7E", "~")
    } catch (e: UnsupportedEncodingException) {
        throw RuntimeException(e)
    }
}

suspend fun bringNodeIntoView(node: DelegatableNode, rect: Rect?) {
    // Delegates to Compose's scrollIntoView; a null rect asks for the node's whole bounds to be
    // brought into view.
    node.scrollIntoView(rect)
}

// Returns 0 when the stored weather day of the selected event is younger than maxAgeMinutes, else 1.
suspend fun isWeatherDayOutdated(dao: WeatherDayDao_Impl, maxAgeMinutes: Int, date: ZonedDateTime): Int {
    val now = System.currentTimeMillis()
    val selectedEventId = EventSettings.selectedEventId()
    // The placeholders are, in order, the event id, the date text, the current time in ms and the
    // maximum age. Age in minutes uses integer division, so a difference of 125000 ms counts as 2
    // minutes; with maxAgeMinutes 2 that row is fresh and the query yields 0. A bound NULL event
    // id never matches under SQL equality, so the result is then 1.
    val statement = RoomSQLiteQuery.acquire(
        "SELECT CASE WHEN EXISTS (SELECT 1 FROM weather_day WHERE selectedEventId = ? AND date = ? AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END",
        4
    )
    if (selectedEventId == null) {
        statement.bindNull(1)
    } else {
        statement.bindLong(1, selectedEventId)
    }
    val dateValue = dao.converters().fromZonedDateTime(date)
    if (dateValue == null) {
        statement.bindNull(2)
    } else {
        statement.bindString(2, dateValue)
    }
    statement.bindLong(3, now)
    statement.bindLong(4, maxAgeMinutes.toLong())
    // The signal lets CoroutinesRoom cancel the query if the calling coroutine is cancelled; false
    // means the query does not run in a transaction.
    val cancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(dao.database, false, cancellationSignal, Callable {
        val cursor = DBUtil.query(dao.database, statement, false, null)
        try {
            // An empty cursor also gives 0. The finally block closes the cursor and releases the
            // statement back to Room's pool whether the read succeeds or throws.
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            statement.release()
        }
    })
}

@Composable
fun IconBadge(modifier: Modifier, @DrawableRes icon: Int, backgroundColor: Color) {
    val colors = MaterialTheme.colors
    // The border, clip and background all use CircleShape, so the 1.5 dp ring and the fill line up
    // as one circle around the 4 dp padded icon.
    Box(
        modifier = modifier
            .border(1.5.dp, colors.b(), CircleShape)
            .clip(CircleShape)
            .background(backgroundColor)
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(4.dp),
            tint = colors.g()
        )
    }
}

@Composable
fun RecommendedActionsPager(
    modifier: Modifier,
    items: List<RecommendedAction>,
    onClick: (RecommendedAction) -> Unit
) {
    // The page count is read from items.size through a lambda, so the pager sees the current list
    // length.
    val pagerState = rememberPagerState { items.size }
    // Number of pages visible side by side.
    val visiblePages = when (items.size) {
        1 -> 1f
        2 -> 2f
        else -> 2.5f
    }
    // Each page takes availableSpace divided by visiblePages; page spacing is not subtracted.
    // Example: 360 px with three or more items gives 144 px pages, so a half page shows at the
    // edge. With one item, the page fills the full width.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        pageSize = object : PageSize {
            override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
                (availableSpace / visiblePages).toInt()
        },
        pageSpacing = 8.dp,
        key = { index -> items[index].hashCode() }
    ) { page ->
        RecommendedActionCard(Modifier, items[page], onClick)
    }
}

@Composable
fun RecommendedActionCard(
    modifier: Modifier,
    recommendedAction: RecommendedAction,
    onClick: (RecommendedAction) -> Unit
) {
    // The clickable modifier comes before the 1 dp padding, so the padding is inside the click
    // area and the whole card, edges included, reports the action to onClick.
    Card(
        modifier = modifier
            .clickable { onClick(recommendedAction) }
            .padding(1.dp),
        shape = RoundedCornerShape(14.dp),
        elevation = 3.dp
    ) {
        RecommendedActionContent(recommendedAction)
    }
}

@Composable
fun CloseInfoCard(modifier: Modifier = Modifier, onGetCloseInfoClicked: () -> Unit) {
    // Previews cannot read the event theme, so they use a fixed color.
    val iconColor = if (!LocalInspectionMode.current) Color(EventTheme.primaryColor()) else AppColors.DefaultAccent
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colors.b()
    ) {
        CloseInfoContent(onGetCloseInfoClicked, iconColor)
    }
}

@Composable
fun IconText(@DrawableRes icon: Int, tint: Color, text: String, iconRotation: Float = 0f) {
    // The text color switches between two fixed colors depending on whether the theme is light,
    // while the icon keeps the tint it was given. The icon, spacer and text are emitted as
    // siblings, so the caller's layout arranges them. The spacer's 2 dp padding on every side
    // makes a 4 dp gap.
    val isLight = MaterialTheme.colors.isLight
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier
            .size(18.dp)
            .rotate(iconRotation),
        tint = tint
    )
    Spacer(Modifier.padding(2.dp))
    Text(
        text = text,
        color = if (isLight) Color.b else Color.e,
        fontWeight = FontWeight.h,
        style = MaterialTheme.typography.h
    )
}

@Composable
fun DailyForecastCard(
    modifier: Modifier,
    day: String?,
    maxTemp: String,
    minTemp: String,
    weatherIcon: Int
) {
    // Passes the arguments on in a different order from its own parameters; day may be null and is
    // forwarded as is.
    Card(modifier = modifier) {
        DailyForecastContent(day, weatherIcon, maxTemp, minTemp)
    }
}

@Composable
fun CurrentWeatherCard(
    temperature: String,
    windSpeed: String,
    windIcon: Int,
    humidity: String,
    weatherIcon: Int,
    iconTint: Color,
    onClick: () -> Unit
) {
    // Reads the theme's lightness once here and passes it to the content together with the icon
    // tint. The whole card is clickable and calls onClick with no arguments.
    val isLight = MaterialTheme.colors.isLight
    Card(
        modifier = Modifier.clickable { onClick() },
        shape = RoundedCornerShape(12.dp)
    ) {
        CurrentWeatherContent(weatherIcon, isLight, temperature, iconTint, windSpeed, windIcon, humidity)
    }
}
