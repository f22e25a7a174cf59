/*
 * A grab-bag of top-level helpers for a participant-tracking app. chooseEncodingMode looks ahead
 * through text and keeps running fractional costs for six modes; computeMinCost rounds those costs
 * up and flags the cheapest, and isDigit, isHighLatin1 and isNarrowChar price each character. The
 * serializer helpers resolve one serializer per type argument first, then
 * serializerForParametrizedClass wraps them in a container serializer or hands them to
 * SerializerPlatform. The Compose functions lay out participant rows, timing tables and tracking
 * cards. isInstantApp is the only code here that reads or writes the shared cachedContext and
 * cachedIsInstantApp fields, and it does so under a lock.
 */
package app.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.camera.camera2.internal.I0_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.detail.TimingsData
import app.detail.TimingsTableInlineHeader
import app.detail.TimingsTableItem
import app.display.AddIconStyle
import app.display.FavouriteIconStyle
import app.display.IconStyle
import app.display.PrivateIconStyle
import autofill.AndroidContentType
import autofill.ContentType
import cards.ParticipantCard
import chartcache.ChartCache
import chartdraw.ChartDrawScope
import chartkeys.CacheKeyNamespace
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.t_2
import enums.EnumEntriesList
import evaluation.ScriptScope
import futures.FutureCompleter
import futures.FutureResolver
import futures.ResolvableFuture
import futures.SafeFuture
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking
import lookup.SerializerLookup
import modules.SerializerModule
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import platform.PlatformVersion
import prefs.PreferenceKey
import prefs.PreferenceSnapshot
import scripting.ArgumentChecks
import serialization.ValueSerializer
import serializers.ArraySerializer
import serializers.BuiltinSerializers
import serializers.CollectionSerializer
import serializers.MapSerializer
import serializers.PairSerializer
import serializers.SerializerPlatform
import serializers.TripleSerializer
import status.TrackingStatus
import table.TableCell
import tracking.ParticipantTrackingContent
import tracking.RaceStatsContent
import tracking.refreshStats
import tracking.updateRaceState
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Application context from the last isInstantApp call; a cached answer is reused only while this
 * is the same object.
 */
@JvmField
var cachedContext: Context? = null

/**
 * Answer that isInstantApp computed for cachedContext; it is reset to null before each
 * recomputation.
 */
@JvmField
var cachedIsInstantApp: Boolean? = null

@JvmField
var thread: Thread? = null

/**
 * Looks ahead from [startPos] and returns the index (0..5) of the mode that
 * encodes the following characters most cheaply.
 */
fun chooseEncodingMode(text: CharSequence, startPos: Int, currentMode: Int): Int {
    // With nothing left to read, the caller stays in its current mode.
    if (startPos >= text.length) {
        return currentMode
    }
    // Costs start from the current mode: staying in it costs 0, and switching to another mode
    // starts at 1, or at 2 from a non-zero mode, with mode 5 a quarter more.
    val costs: FloatArray
    if (currentMode == 0) {
        costs = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
    } else {
        costs = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
        costs[currentMode] = 0.0f
    }
    // Count of characters consumed so far; no decision is made before four, unless the text ends
    // first.
    var charsProcessed = 0
    while (true) {
        val position = startPos + charsProcessed
        // End of text: mode 0 wins any tie for the minimum; otherwise a single cheapest mode among
        // 5, 4, 2 and 3 is taken, and anything else falls to 1. Example "A" from mode 0 rounds to
        // [1,2,3,2,2,3], so 0 is returned.
        if (position == text.length) {
            val minFlags = ByteArray(6)
            val roundedCosts = IntArray(6)
            val min = computeMinCost(costs, roundedCosts, minFlags)
            var minCount = 0
            for (i in 0 until 6) {
                minCount += minFlags[i]
            }
            if (roundedCosts[0] != min) {
                if (minCount == 1 && minFlags[5] > 0) {
                    return 5
                }
                if (minCount == 1 && minFlags[4] > 0) {
                    return 4
                }
                if (minCount == 1 && minFlags[2] > 0) {
                    return 2
                }
                if (minCount == 1 && minFlags[3] > 0) {
                    return 3
                }
                // A minimum shared only by modes other than 0 (for example 1 and 3) resolves to
                // mode 1.
                return 1
            }
            return 0
        }
        val c = text[position]
        charsProcessed++
        if (isDigit(c)) {
            costs[0] += 0.5f
        } else if (isHighLatin1(c)) {
            costs[0] = ceil(costs[0]) + 2.0f
        } else {
            costs[0] = ceil(costs[0]) + 1.0f
        }
        // Modes 1 and 2 charge two thirds of a unit for their cheap set (space, digits and upper
        // case in 1, lower case in 2) and more for everything else.
        if (c == ' ' || c in '0'..'9' || c in 'A'..'Z') {
            costs[1] += 0.6666667f
        } else if (isHighLatin1(c)) {
            costs[1] += 2.6666667f
        } else {
            costs[1] += 1.3333334f
        }
        if (c == ' ' || c in '0'..'9' || c in 'a'..'z') {
            costs[2] += 0.6666667f
        } else if (isHighLatin1(c)) {
            costs[2] += 2.6666667f
        } else {
            costs[2] += 1.3333334f
        }
        // Mode 3 is cheap only for isNarrowChar characters; mode 4 is cheap for the whole ' '..'^'
        // range.
        if (isNarrowChar(c)) {
            costs[3] += 0.6666667f
        } else if (isHighLatin1(c)) {
            costs[3] += 4.3333335f
        } else {
            costs[3] += 3.3333333f
        }
        if (c in ' '..'^') {
            costs[4] += 0.75f
        } else if (isHighLatin1(c)) {
            costs[4] += 4.25f
        } else {
            costs[4] += 3.25f
        }
        // Mode 5 charges a flat unit per character, whatever the character.
        costs[5] += 1.0f
        // Example "1234" from mode 0 reaches here with costs [2.0, 3.67, 3.67, 3.67, 4.0, 5.25],
        // rounded to [2,4,4,4,4,6], and mode 0 is returned below because it is strictly cheapest.
        if (charsProcessed < 4) {
            continue
        }
        val roundedCosts = IntArray(6)
        val minFlags = ByteArray(6)
        computeMinCost(costs, roundedCosts, minFlags)
        var minCount = 0
        for (i in 0 until 6) {
            minCount += minFlags[i]
        }
        val firstModeCost = roundedCosts[0]
        val lastModeCost = roundedCosts[5]
        if (firstModeCost < lastModeCost && firstModeCost < roundedCosts[1] && firstModeCost < roundedCosts[2] &&
            firstModeCost < roundedCosts[3] && firstModeCost < roundedCosts[4]
        ) {
            return 0
        }
        // Mode 5 beating mode 0 leaves the loop and ends at the final return 5.
        if (lastModeCost < firstModeCost) {
            break
        }
        // None of modes 1 to 4 at the minimum means the minimum is held by mode 5, possibly tied
        // with 0, so 5 is chosen.
        if (minFlags[1] + minFlags[2] + minFlags[3] + minFlags[4] == 0) {
            return 5
        }
        if (minCount == 1 && minFlags[4] > 0) {
            return 4
        }
        if (minCount == 1 && minFlags[2] > 0) {
            return 2
        }
        if (minCount == 1 && minFlags[3] > 0) {
            return 3
        }
        val secondModeCost = roundedCosts[1]
        // Mode 1 is preferred only when it beats modes 0, 2, 4 and 5 by more than one unit and is
        // not dearer than mode 3.
        val threshold = secondModeCost + 1
        if (threshold < firstModeCost && threshold < lastModeCost && threshold < roundedCosts[4] && threshold < roundedCosts[2]) {
            val fourthModeCost = roundedCosts[3]
            if (secondModeCost < fourthModeCost) {
                return 1
            }
            if (secondModeCost == fourthModeCost) {
                // On a tie with mode 3, scanning starts one character past the current one; '\r',
                // '*' or '>' picks 3, any non-narrow character picks 1, and reaching the end picks
                // 1.
                var index = startPos + charsProcessed + 1
                while (index < text.length) {
                    val next = text[index]
                    if (next == '\r' || next == '*' || next == '>') {
                        return 3
                    }
                    if (!isNarrowChar(next)) {
                        return 1
                    }
                    index++
                }
                return 1
            }
        }
    }
    // Reached only through the break, when mode 5 is cheaper than mode 0.
    return 5
}

fun KClass<*>.serializerForParametrizedClass(
    serializers: ArrayList<ValueSerializer<*>>,
    elementClassifier: () -> Any?
): ValueSerializer<*>? {
    // serializers holds one entry per type argument, in declaration order, so a map needs two and
    // a Triple needs three; fewer throws IndexOutOfBoundsException. The trailing integer differs
    // between the list, hash-set and ordered-set groups, and likewise for the two map groups and
    // the two pair types.
    val serializer: ValueSerializer<*>? = when {
        this == Collection::class || this == List::class || this == MutableList::class || this == ArrayList::class ->
            CollectionSerializer(serializers[0], 0)
        this == HashSet::class -> CollectionSerializer(serializers[0], 1)
        this == Set::class || this == MutableSet::class || this == LinkedHashSet::class ->
            CollectionSerializer(serializers[0], 2)
        this == HashMap::class -> MapSerializer(serializers[0], serializers[1], 0)
        this == Map::class || this == MutableMap::class || this == LinkedHashMap::class ->
            MapSerializer(serializers[0], serializers[1], 1)
        this == Map.Entry::class -> PairSerializer(serializers[0], serializers[1], 0)
        this == Pair::class -> PairSerializer(serializers[0], serializers[1], 1)
        this == Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
        // Arrays take their element class from elementClassifier, which is called only in this
        // case.
        this.java.isArray -> ArraySerializer(elementClassifier() as KClass<Any>, serializers[0])
        else -> null
    }
    // Classes not matched above are handed with the same serializers to
    // SerializerPlatform.constructSerializer.
    if (serializer == null) {
        return SerializerPlatform.constructSerializer(this, *serializers.toTypedArray())
    }
    return serializer
}

fun closedRange(start: Double, endInclusive: Double): ClosedFloatingPointRange<Double> = start..endInclusive

fun SerializerModule.serializerOrThrow(type: KType): ValueSerializer<*> {
    // Passes true to the lookup; a null result falls back to
    // SerializerPlatform.serializerNotRegistered for the type's class.
    return SerializerLookup.serializerByType(this, type, true)
        ?: SerializerPlatform.serializerNotRegistered(SerializerPlatform.kClassOf(type))
}

fun SerializerModule.serializerOrNull(type: KType): ValueSerializer<*>? {
    return SerializerLookup.serializerByType(this, type, false)
}

fun KClass<*>.compiledOrBuiltinSerializer(): ValueSerializer<*>? {
    return SerializerPlatform.constructSerializer(this)
        ?: BuiltinSerializers.serializers[this] as ValueSerializer<*>?
}

fun SerializerModule.serializersForTypeArguments(
    typeArguments: List<KType>,
    failOnMissing: Boolean
): ArrayList<ValueSerializer<*>>? {
    // Strict mode resolves each argument through serializerOrThrow, so the list matches
    // typeArguments in size and order.
    if (failOnMissing) {
        val list = ArrayList<ValueSerializer<*>>(typeArguments.size)
        for (type in typeArguments) {
            list.add(serializerOrThrow(type))
        }
        return list
    }
    val list = ArrayList<ValueSerializer<*>>(typeArguments.size)
    for (type in typeArguments) {
        // Lenient mode gives up on the first unresolved argument and returns null instead of a
        // partial list.
        val serializer = serializerOrNull(type) ?: return null
        list.add(serializer)
    }
    return list
}

fun IntProgression.withStep(step: Int): IntProgression {
    // Only the size of the step is taken from the argument; its sign follows the receiver's
    // direction.
    if (step <= 0) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
    val newFirst = first
    val newLast = last
    val newStep = if (this.step > 0) step else -step
    // fromClosedRange keeps first and recomputes the last reachable element: (1..10).withStep(4)
    // yields 1, 5, 9, and (10 downTo 1).withStep(3) yields 10, 7, 4, 1.
    return IntProgression.fromClosedRange(newFirst, newLast, newStep)
}

/** Bit 1 of [sizeFlags] selects the intrinsic width, bit 2 the intrinsic height; otherwise 1024 is used. */
fun Drawable.toBitmap(sizeFlags: Int): Bitmap {
    val bitmap: Bitmap
    val useIntrinsicWidth = (sizeFlags and 1) != 0
    val w = if (useIntrinsicWidth) intrinsicWidth else 1024
    val useIntrinsicHeight = (sizeFlags and 2) != 0
    val h = if (useIntrinsicHeight) intrinsicHeight else 1024

    // A bitmap that already has the requested size is returned as the same instance the drawable
    // holds, so changes to it show in the drawable.
    if (this is BitmapDrawable) {
        val bitmapDrawable = this
        if (bitmapDrawable.bitmap == null) {
            throw IllegalArgumentException("bitmap is null")
        }
        val isDefault = w == bitmapDrawable.bitmap.width && h == bitmapDrawable.bitmap.height
        if (isDefault) {
            bitmap = bitmapDrawable.bitmap
        } else {
            bitmap = Bitmap.createScaledBitmap(bitmapDrawable.bitmap, w, h, true)
        }
    } else {
        // Other drawables are drawn at the target size; their bounds are saved first and put back
        // after drawing, so the drawable's own layout is left as it was.
        val bounds = getBounds()
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        val newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        setBounds(0, 0, w, h)
        val canvas = Canvas(newBitmap)
        draw(canvas)
        setBounds(left, top, right, bottom)
        bitmap = newBitmap
    }
    return bitmap
}

@OptIn(InternalCoroutinesApi::class)
fun <E> SendChannel<E>.sendBlocking(element: E): ChannelResult<Unit> {
    // Fast path: a successful trySend returns without starting a coroutine.
    if (trySend(element).isSuccess) {
        return ChannelResult.success(Unit)
    }
    // Otherwise the calling thread blocks until send completes; any exception, including a closed
    // channel, is reported as a closed result carrying that cause.
    return runBlocking {
        val result = runCatching { send(element) }
        if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
    }
}

fun intRangeUntil(from: Int, until: Int): IntRange {
    // until - 1 would overflow for Int.MIN_VALUE and wrap to Int.MAX_VALUE, so that case returns
    // the empty range; intRangeUntil(2, 5) gives 2..4.
    return if (until <= Int.MIN_VALUE) IntRange.EMPTY
    else from..(until - 1)
}

fun callMethod(target: j_2, call: q_2, scope: ScriptScope, args: ArrayList<n_2>): n_2 {
    val name = call.a
    // A name accepted by target.j must resolve through target.s to an h_2, which is then called
    // with the scope and arguments.
    if (target.j(name)) {
        val member = target.s(name)
        if (member !is h_2) {
            throw IllegalArgumentException("$name is not a function")
        }
        return member.a(scope, args)
    }
    // The only name handled without target.j accepting it is hasOwnProperty, which requires
    // exactly one argument.
    if ("hasOwnProperty" != name) {
        throw IllegalArgumentException("Object has no function $name")
    }
    ArgumentChecks.requireCount("hasOwnProperty", 1, args)
    val property = args[0]
    // The argument is evaluated through the scope's evaluator, and its e() value is tested with
    // target.j, choosing between n_2.G3 and n_2.H3.
    if (target.j((scope.evaluator as t_2).a(scope, property).e())) {
        return n_2.G3
    }
    return n_2.H3
}

/**
 * Wraps a single hint in a set; contentHints reads the set back as an array.
 */
fun contentTypeOf(hint: String): AndroidContentType = AndroidContentType(setOf(hint))

fun endRoundedShape(topEnd: Dp, bottomEnd: Dp): RoundedCornerShape {
    // Corners go topStart, topEnd, bottomEnd, bottomStart, so both start corners stay square.
    return RoundedCornerShape(CornerSize(0.dp), CornerSize(topEnd), CornerSize(bottomEnd), CornerSize(0.dp))
}

@Composable
fun ParticipantResultRow(
    onClick: () -> Unit,
    imageUrl: String?,
    fullName: String,
    bib: String?,
    subtitle: String?,
    flag: String?,
    raceTime: String,
    showProgress: Boolean,
    progress: Float,
    progressColor: Long,
    showStatus: Boolean,
    status: TrackingStatus?,
    pace: String?,
    distance: String?,
    position: Int,
    startTime: Long,
    finishTime: Long,
    raceState: RaceState,
    participant: Participant,
    isLive: Boolean
) {
    // The outer padding sets the row's insets; the click modifier and 14dp corners go to s1_2.b,
    // and every argument is forwarded unchanged to RaceStatsContent.
    Box(Modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp)) {
        s1_2.b(Modifier.clickable { onClick() }, RoundedCornerShape(14.dp)) {
            RaceStatsContent(
                imageUrl = imageUrl,
                fullName = fullName,
                bib = bib,
                subtitle = subtitle,
                flag = flag,
                raceTime = raceTime,
                showProgress = showProgress,
                progress = progress,
                progressColor = progressColor,
                showStatus = showStatus,
                status = status,
                pace = pace,
                distance = distance,
                position = position,
                startTime = startTime,
                finishTime = finishTime,
                raceState = raceState,
                participant = participant,
                isLive = isLive
            )
        }
    }
}

@Composable
fun TimingsTable(modifier: Modifier, headers: List<String>, rows: List<TimingsData>, headerColor: Color) {
    // Each header takes an equal share of the width: three headers give a weight of about 0.333
    // each.
    val weight = (1.0 / headers.size).toFloat()
    Column(Modifier.clip(RoundedCornerShape(4.dp))) {
        Row(Modifier.background(headerColor).height(30.dp)) {
            for (index in headers.indices) {
                TableCell(text = headers[index], weight = weight, isHeader = true)
            }
        }
        rows.forEachIndexed { index, row ->
            val isInlineHeader = row is TimingsTableInlineHeader
            // Striping counts inline headers in the index: inline headers get 60% white, even rows
            // 20% white, and odd rows stay transparent.
            Row(
                Modifier.fillMaxWidth(1.0f).background(
                    if (isInlineHeader) Color.White.copy(alpha = 0.6f)
                    else if (index % 2 == 0) Color.White.copy(alpha = 0.2f)
                    else Color.Transparent
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                when (row) {
                    is TimingsTableInlineHeader -> {
                        // An inline header splits its row into three equal parts (icon, blank,
                        // title) whatever the number of headers.
                        Box(Modifier.weight(1.0f)) {
                            com.bumptech.glide.d_2.a(
                                com.google.common.reflect.d_2.o0(row.icon),
                                null,
                                Modifier.size(28.dp).padding(horizontal = 8.dp).align(Alignment.CenterStart)
                            )
                        }
                        Spacer(Modifier.weight(1.0f))
                        val title = row.title
                        if (title != null) {
                            TableCell(text = title, weight = 1.0f)
                        }
                    }
                    is TimingsTableItem -> {
                        // Item rows always draw three cells with the header weight, so they line
                        // up with the header row only when there are three headers.
                        TableCell(text = row.first, weight = weight, color = Color(0xFFDFE1E6))
                        TableCell(text = row.second, weight = weight, color = Color(0xFFDFE1E6))
                        TableCell(text = row.third, weight = weight, color = Color(0xFFDFE1E6))
                    }
                }
            }
        }
    }
}

@Composable
fun ParticipantTrackingItem(
    participant: Participant,
    isSelected: Boolean,
    distance: Double,
    onItemClick: (Participant) -> Unit
) {
    val state = participant.state
    val context = LocalContext.current
    // Stats are remembered once per composition slot; after that they change only through the
    // refreshStats callback.
    var stats by remember { mutableStateOf(participant.currentStats()) }
    // Elapsed time divided by 60; with integer elapsed time the remainder is dropped.
    val minutes = stats.elapsedTime / 60
    val isDuring = remember { mutableStateOf(state.raceState == RaceState.DURING) }
    val position = remember { mutableStateOf(participant.position()) }
    // Following takes precedence over a private profile, and AddIconStyle is the default.
    val iconStyle: IconStyle = if (participant.isFollowing) {
        FavouriteIconStyle
    } else {
        val profile = participant.profile
        if (profile != null && profile.isPrivate) PrivateIconStyle else AddIconStyle
    }
    ParticipantCard {
        ParticipantTrackingContent(
            participant,
            isSelected,
            stats,
            context,
            distance,
            iconStyle,
            onItemClick,
            minutes,
            position,
            isDuring
        )
    }
    // The live effects are started only while the participant's state is DURING at composition
    // time.
    if (state.raceState == RaceState.DURING) {
        // Keyed on Unit, so refreshing starts once when the item enters composition and stops when
        // it leaves.
        LaunchedEffect(Unit) {
            refreshStats(participant, position) { stats = it }
        }
        val during = isDuring.value
        // Restarts whenever the isDuring value or the participant's tracking status changes.
        LaunchedEffect(during, participant.trackingStatus()) {
            updateRaceState(participant, isDuring)
        }
    }
}

fun Modifier.withAlpha(alpha: Float): Modifier {
    // Full opacity returns the receiver, which avoids adding a graphics layer.
    if (alpha == 1.0f) {
        return this
    }
    return graphicsLayer(alpha = alpha, clip = true)
}

fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    // A cause that is already a CancellationException is reused; any other cause, including null,
    // is wrapped in a new CancellationException.
    cancel(
        cause as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed", cause)
    )
}

fun coerceInDouble(v: Double, lo: Double, hi: Double): Double {
    // Equal bounds are allowed: coerceInInt(15, 10, 10) returns 10.
    if (lo > hi) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${hi} is less than minimum ${lo}.")
    }
    // Example: coerceInInt(15, 0, 10) returns 10. For NaN with the Double version, both
    // comparisons are false, so NaN is returned.
    return if (v < lo) lo else if (v > hi) hi else v
}

fun coerceInFloat(v: Float, lo: Float, hi: Float): Float {
    if (lo > hi) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${hi} is less than minimum ${lo}.")
    }
    return if (v < lo) lo else if (v > hi) hi else v
}

fun coerceInInt(v: Int, lo: Int, hi: Int): Int {
    if (lo > hi) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${hi} is less than minimum ${lo}.")
    }
    return if (v < lo) lo else if (v > hi) hi else v
}

fun coerceInLong(v: Long, lo: Long, hi: Long): Long {
    if (lo > hi) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum ${hi} is less than minimum ${lo}.")
    }
    return if (v < lo) lo else if (v > hi) hi else v
}

fun Long.coerceIn(range: LongRange): Long {
    val upper = range.last
    val lower = range.first
    if ((range as Any) is ClosedFloatingPointRange<*>) {
        return coerceInRange(this, (range as Any) as ClosedFloatingPointRange<Long>)
    }
    // A LongRange is empty when first > last, as in 5..1.
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: ${range}.")
    }
    // Example: 12L.coerceIn(0L..10L) returns 10, and -3L returns 0.
    if (this < lower) return lower
    return if (this > upper) upper else this
}

fun <T : Comparable<T>> coerceInRange(value: T, range: ClosedFloatingPointRange<T>): T {
    if (range.isEmpty()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: ${range}.")
    }
    // The two calls together test "value strictly below start" using the range's own ordering, so
    // values equal to start pass through unchanged.
    if (range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value)) {
        return range.start
    }
    return if (range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(value, range.endInclusive)) {
        range.endInclusive
    } else {
        value
    }
}

/** Raises bounds.b and bounds.d to at least the given values; bits 1 and 2 of [defaultsMask] keep the current ones. */
fun growBounds(bounds: I0_2, minB: Float, minD: Float, defaultsMask: Int) {
    // The bounds only grow: with b = 5 and minB = 8, b becomes 8, and with b = 10 it stays 10.
    var targetB = minB
    var targetD = minD
    if ((defaultsMask and 1) != 0) {
        targetB = bounds.b
    }
    if ((defaultsMask and 2) != 0) {
        targetD = bounds.d
    }
    val currentB = bounds.b
    bounds.b = if (currentB < targetB) targetB else currentB
    val currentD = bounds.d
    bounds.d = if (currentD < targetD) targetD else currentD
}

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)

/** Rounds the six costs up, flags every entry equal to the minimum and returns that minimum. */
fun computeMinCost(widths: FloatArray, ceilWidths: IntArray, breaks: ByteArray): Int {
    // Clearing first means flags left in a reused array cannot survive.
    java.util.Arrays.fill(breaks, 0.toByte())
    var minCost = Int.MAX_VALUE
    for (i in 0 until 6) {
        val w = ceil(widths[i].toDouble()).toInt()
        ceilWidths[i] = w
        if (minCost > w) {
            // A strictly lower cost clears flags set for earlier, higher entries; example
            // [2,4,4,4,4,6] ends with only flag 0 set and returns 2.
            java.util.Arrays.fill(breaks, 0.toByte())
            minCost = w
        }
        if (minCost == w) breaks[i]++
    }
    return minCost
}

fun ChartDrawScope.cachedBitmap(cacheKeyNamespace: CacheKeyNamespace, vararg keys: Any?): Bitmap {
    val scope = measureScope
    // Canvas size is rounded to whole pixels and added to the key, so a size change leads to a
    // separate cache entry.
    val width = scope.canvasBounds.width().roundToInt()
    val height = scope.canvasBounds.height().roundToInt()
    val cache: ChartCache = scope.cache
    val cached = cache.get(cacheKeyNamespace, *keys, width, height) as Bitmap?
    if (cached != null) {
        // A cached bitmap is reused as the same instance and cleared to fully transparent pixels,
        // so callers always get a blank canvas.
        cached.eraseColor(0)
        return cached
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    scope.cache.put(cacheKeyNamespace, *keys, width, height, value = bitmap)
    return bitmap
}

val ContentType.contentHints: Array<String>
    get() = ((this as AndroidContentType).hints as Collection<String>).toTypedArray()

fun futureOf(resolver: FutureResolver): SafeFuture {
    // The completer is fully wired (cancellation future, result future, default tag of the
    // resolver's class) before the resolver sees it.
    val completer = FutureCompleter()
    completer.cancellationFuture = ResolvableFuture()
    val future = SafeFuture(completer)
    completer.future = future
    completer.tag = resolver.javaClass
    try {
        // A non-null tag returned by the resolver replaces the default class tag.
        val tag = resolver.attachCompleter(completer)
        if (tag != null) {
            completer.tag = tag
        }
    } catch (e: Exception) {
        // An exception thrown while attaching goes to the future's delegate instead of propagating
        // to the caller.
        future.delegate.setException(e)
    }
    return future
}

fun preferenceValue(snapshot: PreferenceSnapshot, key: PreferenceKey): Any? {
    return snapshot.values.get(key)
}

fun throwIllegalCharacter(c: Char) {
    throw IllegalArgumentException("Illegal character: $c (0x${Integer.toHexString(c.code).padStart(4, '0')})")
}

fun isDigit(c: Char): Boolean = c in '0'..'9'

/**
 * Characters in U+0080..U+00FF cost extra in every mode except 5.
 */
fun isHighLatin1(c: Char): Boolean = c in '\u0080'..'\u00FF'

fun isHardwareConfig(config: Bitmap.Config): Boolean {
    // The version test runs first, so Bitmap.Config.HARDWARE is only compared on API 26 and above.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE
}

@Synchronized
fun isInstantApp(context: Context): Boolean {
    // The cache is keyed on the application context, so different activities of one app share the
    // same answer.
    val applicationContext = context.applicationContext
    val cached = cachedContext
    if (cached != null) {
        val result = cachedIsInstantApp
        // A cached answer counts only when it is non-null and was computed for this exact context
        // object.
        if (result != null && cached === applicationContext) {
            return result
        }
    }
    cachedIsInstantApp = null
    // From API 26 the package manager answers directly; older versions check whether the class
    // loader can load the instant apps runtime class.
    if (PlatformVersion.isAtLeastO()) {
        cachedIsInstantApp = applicationContext.packageManager.isInstantApp
    } else {
        try {
            context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
            cachedIsInstantApp = true
        } catch (e: ClassNotFoundException) {
            cachedIsInstantApp = false
        }
    }
    // The context and the answer are stored together, and the whole function is synchronized, so a
    // reader never sees one without the other.
    cachedContext = applicationContext
    return cachedIsInstantApp!!
}

/**
 * The cheap set for mode 3: digits, upper case, space, '\r', '*' and '>'.
 */
fun isNarrowChar(c: Char): Boolean = isDigit(c) || (c in 'A'..'Z') || c == ' ' || c == '\r' || c == '*' || c == '>'
