/*
 * Collects standalone helpers used across the app: Compose modifiers and a composable that hosts
 * content under a saved random id, Android resource and text-layout lookups, clipboard and camera
 * access, an indexing request builder, collection merging, and a lenient string formatter. The
 * top-level functions keep no state of their own; each works only on its arguments and on the
 * platform or library services it calls. The one abstract class exposes a result whose presence
 * decides hasResult, plus companion constants. The resource helpers share one order: a resource id
 * is tried through a compat lookup first, then the typed array's own value is used.
 */
package app.util4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.Layout
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.TintTypedArray
import androidx.camera.camera2.internal.F_2
import androidx.camera.camera2.internal.h0_2
import androidx.camera.core.impl.l_2
import androidx.camera.core.impl.m_2
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import app.accessibility.ContactCallback
import cartesian.ChartContext
import app.chart.axis.AxisPosition
import app.chart.format.ValueFormatter
import app.collections.ItemList
import app.coroutine.AppCoroutineScope
import app.coroutine.handler.ExceptionHandlerElement
import app.data.AppUserDao
import app.indexing.AuthToken
import app.indexing.IndexingRequest
import app.indexing.RequestCallback
import app.indexing.SdkContext
import app.indexing.factory.RequestFactory
import app.indexing.session.SessionIds
import app.io.ByteSink
import app.logging.AppLogger
import app.metadata.RequirementTable
import app.metadata.proto.RequirementTableProto
import app.model.Entries
import app.model.Entry
import app.network.retry.NetworkErrorHandler
import app.properties.FragmentProperty
import app.replay.SwitchLambda
import app.resources.ResourceCompat
import app.security.SecureContext
import app.text4.SortComparator
import app.ui.ComposedModifierFactory
import app.ui.ModifierUtils
import app.ui.compose.ComposableLambda
import app.ui.effects.ComposeHost
import app.ui.effects.ContentLambda
import app.util2.SizeUtils
import app.wrap.WrapBase
import com.google.android.gms.internal.measurement.s1_2
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.NetworkErrors
import network.Resource
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max

/**
 * Subclasses supply result, and hasResult is derived from it, so overriding result alone changes
 * what hasResult reports.
 */
abstract class ActionParameters {
    constructor()

    constructor(variant: Int)

    open fun hasResult(): Boolean {
        return result != null
    }

    abstract val result: WrapBase?

    companion object {
        @JvmField
        var instanceCount: Int = 0

        const val DEFAULT_STATE: Int = 0

        const val DEFAULT_FLAGS: Int = 0

        @JvmField
        val COMPARATOR: SortComparator = SortComparator(3)
    }
}

/**
 * Keeps items that are non-null and not the shared Entries.EMPTY instance, compared by identity,
 * so a distinct but equal entry is still kept. Every element must be an Entry or null, or the cast
 * throws ClassCastException.
 */
fun filterNonNullItems(list: ArrayList<Any?>): ItemList {
    val filtered = ItemList()

    for (item in list) {
        val entry = item as Entry?
        if (entry != null && entry !== Entries.EMPTY) {
            filtered.add(item)
        }
    }
    return filtered
}

/**
 * Merges the users found under each name into g, or into a new AppUserDao when g is null. With g
 * null, a single name returns the map's value as is (possibly null), and an empty or null array
 * returns null. When g is present it is always returned; for example, names [a, b] merge map[a]
 * and then map[b] into g.
 */
fun collectByNames(g: AppUserDao?, names: Array<String>?, map: Map<String, AppUserDao?>): AppUserDao? {
    if (g == null) {
        if (names == null) return null
        if (names.size == 1) return map[names[0]]
        if (names.size > 1) {
            val newG = AppUserDao()
            for (name in names) newG.merge(map[name])
            return newG
        }
        return null
    }
    if (names == null) return g
    if (names.size == 1) {
        g.merge(map[names[0]])
        return g
    }
    if (names.size > 1) for (name in names) g.merge(map[name])
    return g
}

// The size is packed as two floats: the high 32 bits hold the first, the low 32 bits the second.
fun shrinkSizeBy(f: Float, l: Long): Long {
    // Subtracts f from both halves and clamps at zero. For example, halves 10f and 3f shrunk by 4f
    // give 6f and 0f, which are repacked in the same order.
    val l1 = max(0f, Float.fromBits((l shr 32).toInt()) - f)
    val l2 = max(0f, Float.fromBits((l and 4294967295L).toInt()) - f)
    // The low half is masked before the OR, so a negative int's sign extension cannot overwrite
    // the high 32 bits.
    return (l1.toRawBits().toLong() shl 32) or (l2.toRawBits().toLong() and 4294967295L)
}

fun withDefaultModifier(modifier: Modifier): Modifier {
    return ModifierUtils.composed(modifier, ComposedModifierFactory(3, 2))
}

/**
 * Flattens recursively. An m_2 adds nothing itself but recurses over each element of its a list,
 * an h0_2 adds its a value, and any other l_2 is added wrapped in F_2. result must be non-null
 * whenever something is added, or the !! throws.
 */
fun collapseScrollPredictions(callback: l_2, result: ArrayList<Any?>?) {
    when (callback) {
        is m_2 -> {
            for (inner in (callback.a as List<l_2>)) collapseScrollPredictions(inner, result)
        }
        is h0_2 -> result!!.add(callback.a)
        else -> result!!.add(F_2(callback))
    }
}

/**
 * The length is passed first, so the sink receives the whole array.
 */
fun ByteSink.writeBuffer(buffer: ByteArray) {
    write(buffer.size, buffer)
}

@Composable
fun provideUniqueId(content: ComposableLambda) {
    val currentView = LocalView.current
    val parentComposition = rememberCompositionContext()
    // Holding content as updated state lets the remembered host read the newest lambda on
    // recomposition without being rebuilt.
    val currentContent = rememberUpdatedState(content)
    // rememberSaveable keeps the same UUID across activity recreation, so a recreated host gets
    // the same id rather than a new random one.
    val id = rememberSaveable { UUID.randomUUID() }
    val host = remember {
        val newHost = ComposeHost(currentView, id)
        newHost.setContent(parentComposition, ComposableLambda(797743212, ContentLambda(currentContent, 0), true))
        newHost
    }
    // Keyed on host, so ContactCallback runs once for the remembered host. The result it returns
    // is disposed when this composable leaves the composition.
    DisposableEffect(host, ContactCallback(12, host))
}

/**
 * Returns the first character of the first word plus the first character of the last word,
 * upper-cased with Locale.ROOT. For example, "jane q doe" gives "JD", "jane" gives "J", and a
 * blank name gives "?".
 */
fun getInitials(name: String): String {
    val nameTrimmed = name.trim()
    if (nameTrimmed.isEmpty()) return "?"
    val parts = name.trim().split(" ")
    var initials = "" + (parts[0])[0]
    if (parts.size > 1) initials += parts[parts.size - 1][0]
    return initials.uppercase(Locale.ROOT)
}

fun clearClipboard(context: SecureContext) {
    try {
        // A SecurityException from any step is swallowed, so clearing is best effort.
        val clipboard = context.getSystemService("clipboard") as ClipboardManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (clipboard != null) try {
                clipboard.clearPrimaryClip()
            } catch (_: NullPointerException) {
            }
        } else {
            val empty = ClipData.newPlainText("", "")
            clipboard?.setPrimaryClip(empty)
        }
    } catch (_: SecurityException) {
    }
}

/**
 * The Long is taken as Color's packed bits via ULong, and the color becomes a single-color brush
 * for borderWithBrush.
 */
fun borderWithColor(n: Modifier, width: Float, color: Long, shape: Shape): Modifier {
    return borderWithBrush(n, width, SolidColor(Color(color.toULong())), shape)
}

fun borderWithBrush(n: Modifier, width: Float, brush: Brush, shape: Shape): Modifier {
    // width is interpreted as a Dp value.
    return n.then(BorderModifierNodeElement(Dp(width), brush, shape))
}

/**
 * Builds a POST request to appId's app_indexing path and adds the tree, app version, platform,
 * request type and current device session id. String.format with a null appId yields
 * "null/app_indexing".
 */
fun buildAppIndexingRequest(tree: String?, instanceId: AuthToken?, appId: String?): IndexingRequest {
    val formatted = String.format(Locale.US, "%s/app_indexing", appId)
    val b = RequestFactory.newPostRequest(instanceId, formatted, null, null)
    var d = b.parameters
    // Any parameters the factory already set are reused, so their keys survive alongside the ones
    // added here.
    if (d == null) d = Bundle()
    d.putString("tree", tree)
    val versionName: String
    val context = SdkContext.applicationContext()
    // An unknown package name gives an empty version instead of failing the request.
    versionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (_: PackageManager.NameNotFoundException) {
        ""
    }
    d.putString("app_version", versionName)
    d.putString("platform", "android")
    d.putString("request_type", "app_indexing")
    d.putString("device_session_id", SessionIds.currentDeviceSessionId())
    // The bundle is reassigned because a freshly created one is not yet attached to the request.
    b.parameters = d
    b.setCallback(RequestCallback(2))
    return b
}

/**
 * Returns the union, in first-seen order and without duplicates, except on the short paths: an
 * empty second collection returns collection1 unchanged (possibly null), and a null first returns
 * the second itself. A LinkedHashSet first argument is mutated and returned; anything else is
 * copied, so list [1, 2] with [2, 3] gives a new set {1, 2, 3}.
 */
fun unionCollections(collection1: MutableCollection<Any?>?, collection: MutableCollection<Any?>): MutableCollection<Any?>? {
    if (collection.isEmpty()) return collection1
    if (collection1 == null) return collection

    if (collection1 is LinkedHashSet<*>) {
        collection1.addAll(collection)
        return collection1
    }
    val result = LinkedHashSet<Any?>(collection1)
    result.addAll(collection)
    return result
}

fun getRequirementSet(table: RequirementTableProto): RequirementTable {
    // An empty proto maps to the shared RequirementTable.EMPTY rather than a new table.
    if (table.requirements.isEmpty()) {
        return RequirementTable.EMPTY
    }
    val allRequires: List<Any?> = table.requirements
    return RequirementTable(allRequires)
}

fun formatCartesianValue(formatter: ValueFormatter, context: ChartContext, x: Double, position: AxisPosition): CharSequence {
    // Empty labels are rejected, so a formatter must return at least one character for every value
    // it is asked to format.
    val str = formatter.format(context, x)
    if (str.length <= 0) {
        throw IllegalStateException("`CartesianValueFormatter.format` returned an empty string. Use `HorizontalAxis.ItemPlacer` and `VerticalAxis.ItemPlacer`, not empty strings, to control which x and y values are labeled.")
    }
    return str
}

/**
 * Returns requestedId when it is a valid index, and -1 when it is out of range. With a negative
 * request, returns the first back-facing index. If no camera faces back, the loop ends at
 * numberOfCameras and 0 is returned: with two front cameras, i reaches 2, fails the range check,
 * and the result is 0.
 */
fun findCameraId(requestedId: Int): Int {
    val numberOfCameras = Camera.getNumberOfCameras()
    if (numberOfCameras == 0) {
        Log.w("a.a", "No cameras!")
        return -1
    }

    var id = requestedId
    if ((requestedId >= 0)) {
        id = requestedId
    } else {
        // Without a requested id, pick the first back-facing camera.
        var i = 0
        while (i < numberOfCameras) {
            val info: Camera.CameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            // A facing of 0 is Camera.CameraInfo.CAMERA_FACING_BACK.
            if (info.facing == 0) {
                break
            }
            i++
        }
        id = i
    }

    if (id < numberOfCameras) {
        return id
    }

    return if ((requestedId >= 0)) {
        -1
    } else {
        0
    }
}

/**
 * Tries the resource id through ResourceCompat first. It falls back to the TypedArray's own
 * getColorStateList only when no id is set or that lookup returns null.
 */
fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = ResourceCompat.getColorStateList(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return array.getColorStateList(index)
}

/**
 * Uses the same lookup order as getColorStateList, for a TintTypedArray.
 */
fun getTintColorStateList(context: Context, array: TintTypedArray, index: Int): ColorStateList? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = ResourceCompat.getColorStateList(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return array.getColorStateList(index)
}

fun getDimensionPixelSize(context: Context, array: TypedArray, index: Int, defaultValue: Int): Int {
    val value = TypedValue()
    // A theme attribute reference is resolved against the current theme.
    if (array.getValue(index, value) && value.type == 2) {
        // The attribute id in value.data is resolved through the theme into a one-element array,
        // which is read at index 0 and then recycled.
        val a: TypedArray = context.theme.obtainStyledAttributes(intArrayOf(value.data))
        val value2 = a.getDimensionPixelSize(0, defaultValue)
        a.recycle()
        return value2
    }
    // Plain dimensions and non-attribute values are read directly from the array.
    return array.getDimensionPixelSize(index, defaultValue)
}

/**
 * Follows the same order as the color helpers: the resource id lookup first, then the array's own
 * getDrawable.
 */
fun getDrawableCompat(context: Context, array: TypedArray, index: Int): Drawable? {
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val value = s1_2.n(context, resourceId)
            if (value != null) {
                return value
            }
        }
    }
    return array.getDrawable(index)
}

/**
 * For a left-to-right ellipsized line whose left edge lies before 0, returns how far to shift it
 * right so the kept text plus "…" fits the layout width, centred when the paragraph is centred.
 * Example: lineLeft -20, kept text ending 60 px past lineLeft, "…" 8 px wide and width 100 give
 * suffixWidth 68. The shift is then 20 + 32 = 52, or 20 + 16 = 36 when centred.
 */
fun getEllipsisOffsetStart(layout: Layout, line: Int, paint: Paint?): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && (lineLeft < 0f)) {
        val suffixEnd = (layout.getLineStart(line) + layout.getEllipsisStart(line)).toFloat()
        val ellipsisStart = (layout.getPrimaryHorizontal(suffixEnd.toInt()) - lineLeft)
        // paint is required on this path; a null paint throws.
        val suffixWidth = ellipsisStart + paint!!.measureText("…")
        return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
            abs(lineLeft) + (layout.width - suffixWidth) / 2
        } else {
            abs(lineLeft) + (layout.width - suffixWidth)
        }
    }
    return 0f
}

/**
 * Mirrors getEllipsisOffsetStart for right-to-left lines that run past the right edge. Example:
 * width 100, lineRight 130, kept text starting 60 px left of lineRight and "…" 8 px wide give
 * suffixWidth 68. The offset is then 100 - 130 - 32 = -62, or -46 when centred.
 */
fun getEllipsisOffsetEnd(layout: Layout, line: Int, paint: Paint?): Float {
    if (layout.getEllipsisCount(line) > 0 && (layout.getParagraphDirection(line) == -1) && (layout.width < layout.getLineRight(line))) {
        val suffixEnd = (layout.getLineStart(line) + layout.getEllipsisStart(line)).toFloat()
        val ellipsisStart = layout.getLineRight(line) - layout.getPrimaryHorizontal(suffixEnd.toInt())
        val suffixWidth = ellipsisStart + paint!!.measureText("…")
        return if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
            layout.width - layout.getLineRight(line) - (layout.width - suffixWidth) / 2
        } else {
            layout.width - layout.getLineRight(line) - (layout.width - suffixWidth)
        }
    }
    return 0f
}

fun kotlin.reflect.jvm.internal.impl.storage.l_2.getStorageValue(property: FragmentProperty): Any? {
    return e()
}

/**
 * A scale of exactly 1.3 counts as large.
 */
fun isLargeFontScale(context: Context): Boolean {
    return context.resources.configuration.fontScale >= 1.3f
}

/**
 * Adds an ExceptionHandlerElement wrapping SwitchLambda(28) to the launch context. Elements passed
 * to launch override same-keyed elements from the scope's own context.
 */
fun launchInScope(scope: AppCoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    val onError = SwitchLambda(28)
    val handler = ExceptionHandlerElement(onError)
    val context = SizeUtils.addContext(handler, EmptyCoroutineContext)
    scope.launch(context, block = block)
}

// Replaces each "%s" in the template with the next argument; leftover arguments are appended in brackets.
fun formatMessage(template: String, vararg args: Any?): String {
    // The cast makes the vararg array writable, so each slot can be replaced by its string form.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    var i = 0
    while (i < values.size) {
        val arg = values[i]
        if (arg == null) {
            values[i] = "null"
        } else {
            // A throwing toString is logged as a warning and replaced with a placeholder such as
            // <Foo@1a2b threw IllegalStateException>, so a bad argument cannot make formatting
            // fail.
            try {
                values[i] = arg.toString()
            } catch (e: Exception) {
                val name = arg.javaClass.name
                val valueOf = Integer.toHexString(System.identityHashCode(arg))
                val length = name.length + 1 + valueOf.length
                val objectName = StringBuilder(length).append(name).append('@').append(valueOf).toString()
                val logger = Logger.getLogger("com.google.common.base.Strings")
                val level = Level.WARNING
                val str3 = "Exception during lenientFormat for "
                logger.log(level, str3 + objectName, e)
                val name3 = e.javaClass.name
                val sb1 = StringBuilder(objectName.length + 9 + name3.length)
                sb1.append("<").append(objectName).append(" threw ").append(name3).append(">")
                values[i] = sb1.toString()
            }
        }
        i++
    }
    val length2 = template.length
    // Reserves 16 extra characters per argument so that typical output fits without regrowing the
    // buffer.
    val builder = StringBuilder(length2 + (values.size * 16))
    var i3 = 0
    var i2 = 0
    // Each pass copies the template up to the next "%s", then the next value. The loop stops when
    // placeholders run out, and unused "%s" markers stay literal: ("%s and %s", "x") gives "x and
    // %s".
    while (i2 < values.size) {
        val indexOf = template.indexOf("%s", i3)
        if (indexOf == -1) {
            break
        }
        builder.append(template, i3, indexOf)
        builder.append(values[i2])
        i3 = indexOf + 2
        i2++
    }
    builder.append(template, i3, template.length)
    // For example, ("a %s b", 1, 2) fills one placeholder and gives "a 1 b [2]".
    if (i2 < values.size) {
        builder.append(" [")
        builder.append(values[i2++])
        while (i2 < values.size) {
            builder.append(", ")
            builder.append(values[i2])

            i2++
        }
        builder.append(']')
    }
    return builder.toString()
}
