/*
 * Gathers unrelated static helpers in the companion object: Kotlin type-descriptor queries,
 * Fragment conveniences, loading of the dynamic maps renderer, SQLite table rebuilds, a composable
 * that remembers a vertical chart axis, HTTP charset and body conversion, and notification target
 * parsing. The only shared state is the maps pair dynamiteContext and rendererCreator. getRenderer
 * fills rendererCreator through createRendererCreator, which gets its class loader from
 * loadMapsModuleContext, which caches dynamiteContext. The instance methods instantiate handler
 * classes through getDeserializationConfig and build types through typeFactory, both supplied by
 * subclasses.
 */
package androidx.camera.core.impl.utils.executor

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.RectF
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.gestures.Orientation
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import annotations.Annotations
import axis.AxisPosition
import axis.ItemPlacer
import axis.ItemPlacers
import axis.VerticalAxis
import bits.PackedField
import bits.PackedFlag
import buffers.Buffer
import builtins.KotlinBuiltIns
import cache.SharedCache
import callbacks.CallbackFutures
import chart.ComputedOffset
import chart.DrawContext
import chart.FixedOffset
import chart.Offset
import checks.Checks
import com.fasterxml.jackson.databind.exc.InvalidTypeIdException
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.maps.MapsInitializer.Renderer
import com.google.android.gms.maps.model.RuntimeRemoteException
import compat.PermissionChecks
import components.LineComponent
import components.TextComponent
import concurrent.PendingFuture
import config.MapperSettings
import constraints.Constraints
import content.NullBody
import converters.Converter
import converters.ConverterNone
import database.SqlDatabase
import descriptors.ClassDescriptor
import descriptors.ClassifierWithTypeParameters
import descriptors.TypeParameterDescriptor
import dynamic.ObjectWrapper
import dynamite.DynamicModule
import errors.Errors
import formatters.ValueFormatter
import futures.Futures
import futures.ListFuture
import futures.TimeoutResolver
import headers.HeaderParser
import holders.ValueHolder
import http.HeaderValueComparator
import http.HttpMessage
import idgen.IdGenerator
import ids.IdInfo
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.utils.io.t_2
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import javatypes.JavaType
import kotlin.math.sqrt
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlin.reflect.jvm.internal.impl.types.F_2
import kotlin.reflect.jvm.internal.impl.types.J_2
import kotlin.reflect.jvm.internal.impl.types.U_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.W_2
import kotlin.reflect.jvm.internal.impl.types.c_2
import kotlin.reflect.jvm.internal.impl.types.q_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import layers.LayerDimensions
import linecomponents.LineComponents
import logging.AppLogger
import mapsinternal.CreatorProxy
import nullability.NullableSerialDescriptor
import org.json.JSONObject
import parcels.ParcelCodec
import playservices.PlayServicesAvailability
import reflection.ClassReference
import routes.Destination
import runtime.ComposerSlots
import runtime.GroupComposer
import runtime.GroupComposerImpl
import serialization.ContextDescriptor
import serialization.SerialDescriptor
import shapes.Shapes
import surfaces.SurfaceListResolver
import targets.ArticleTarget
import targets.ExploreTarget
import targets.LiveTrackingTarget
import targets.RankingTarget
import targets.TimelineTarget
import theme.ChartTheme
import typefactory.TypeFactory
import typeinfo.TypeInfo

abstract class g_2 {
    constructor()

    constructor(marker: Int)

    companion object {
        @Volatile
        @JvmField
        var rendererInstance: d_2? = null

        @JvmField
        var sharedCache: SharedCache? = null

        const val DEFAULT_VALUE = 0

        const val DEFAULT_MODE = 0

        // Cache filled by loadMapsModuleContext. Once it is set, that method returns it for every
        // later call whatever renderer is asked for, so getRenderer sets it back to null before it
        // switches to the legacy module. A failed load stores null here before throwing, so the
        // next call tries the load again.
        @JvmField
        var dynamiteContext: Context? = null

        // getRenderer sets this right after creating the proxy and before the preload
        // transactions. A later call therefore returns this proxy even if an earlier call threw
        // after that point. The legacy fallback replaces it.
        @JvmField
        var rendererCreator: CreatorProxy? = null

        @JvmField
        var currentText: String = ""

        @JvmField
        val VERSION_1_2_21 = PackedField(1, 2, 21)

        @JvmField
        val VERSION_2_3_13 = PackedFlag(2, 3, 13)

        @JvmField
        val VERSION_3_4_12 = PackedField(3, 4, 12)

        @JvmField
        val VERSION_4_5_4 = PackedFlag(4, 5, 4)

        @JvmField
        val VERSION_5_6_12 = PackedFlag(5, 6, 12)

        @JvmField
        val VERSION_6_7_14 = PackedFlag(6, 7, 14)

        @JvmField
        val VERSION_7_8_16 = PackedFlag(7, 8, 16)

        @JvmField
        val VERSION_8_9_18 = PackedFlag(8, 9, 18)

        @JvmField
        val VERSION_9_10_20 = PackedFlag(9, 10, 20)

        @JvmField
        val VERSION_10_11_1 = PackedField(10, 11, 1)

        @JvmField
        val VERSION_11_12_3 = PackedField(11, 12, 3)

        @JvmField
        val VERSION_12_13_5 = PackedField(12, 13, 5)

        @JvmField
        val VERSION_13_14_7 = PackedField(13, 14, 7)

        @JvmField
        val VERSION_14_15_9 = PackedField(14, 15, 9)

        @JvmField
        val VERSION_15_16_11 = PackedField(15, 16, 11)

        @JvmField
        val VERSION_16_17_13 = PackedField(16, 17, 13)

        @JvmField
        val VERSION_17_18_15 = PackedField(17, 18, 15)

        @JvmField
        val VERSION_18_19_17 = PackedField(18, 19, 17)

        @JvmField
        val VERSION_19_20_19 = PackedField(19, 20, 19)

        @JvmField
        val VERSION_20_21_23 = PackedField(20, 21, 23)

        @JvmField
        val VERSION_21_22_25 = PackedField(21, 22, 25)

        @JvmField
        val VERSION_22_23_27 = PackedField(22, 23, 27)

        @JvmField
        val VERSION_23_24_29 = PackedField(23, 24, 29)

        @JvmField
        val VERSION_24_25_1 = PackedFlag(24, 25, 1)

        @JvmField
        val VERSION_25_26_3 = PackedFlag(25, 26, 3)

        @JvmField
        val VERSION_26_27_5 = PackedFlag(26, 27, 5)

        @JvmField
        val VERSION_27_28_7 = PackedFlag(27, 28, 7)

        @JvmField
        val VERSION_28_29_9 = PackedFlag(28, 29, 9)

        @JvmField
        val VERSION_29_30_11 = PackedFlag(29, 30, 11)

        @JvmField
        val VERSION_30_31_15 = PackedFlag(30, 31, 15)

        @JvmField
        val VERSION_31_32_17 = PackedFlag(31, 32, 17)

        @JvmField
        val VERSION_32_33_19 = PackedFlag(32, 33, 19)

        @JvmField
        val VERSION_33_34_21 = PackedFlag(33, 34, 21)

        @JvmField
        val VERSION_34_35_0 = PackedField(34, 35, 0)

        @JvmField
        val VERSION_35_36_2 = PackedField(35, 36, 2)

        @JvmField
        val VERSION_36_37_4 = PackedField(36, 37, 4)

        @JvmField
        val VERSION_37_38_6 = PackedField(37, 38, 6)

        @JvmField
        val VERSION_38_39_8 = PackedField(38, 39, 8)

        @JvmField
        val VERSION_39_40_10 = PackedField(39, 40, 10)

        @JvmField
        val VERSION_40_41_14 = PackedField(40, 41, 14)

        @JvmField
        val VERSION_41_42_16 = PackedField(41, 42, 16)

        @JvmField
        val VERSION_42_43_18 = PackedField(42, 43, 18)

        @JvmField
        val VERSION_43_44_20 = PackedField(43, 44, 20)

        @JvmField
        val VERSION_44_45_22 = PackedField(44, 45, 22)

        @JvmField
        val VERSION_45_46_24 = PackedField(45, 46, 24)

        @JvmField
        val VERSION_46_47_26 = PackedField(46, 47, 26)

        @JvmField
        val VERSION_47_48_28 = PackedField(47, 48, 28)

        @JvmField
        val VERSION_48_49_0 = PackedFlag(48, 49, 0)

        @JvmField
        val VERSION_49_50_2 = PackedFlag(49, 50, 2)

        @JvmField
        val VERSION_50_51_6 = PackedFlag(50, 51, 6)

        @JvmField
        val VERSION_51_52_8 = PackedFlag(51, 52, 8)

        @JvmField
        val VERSION_52_53_10 = PackedFlag(52, 53, 10)

        // Picks the bound that names a real class, so interface and annotation bounds are passed
        // over. For T : Runnable, Number the result is Number. With only interface bounds the
        // first bound is returned. A parameter with no upper bounds makes first() throw
        // NoSuchElementException.
        @JvmStatic
        fun firstNonInterfaceBound(typeParameter: TypeParameterDescriptor): w_2 {
            val isEmpty = typeParameter.upperBounds.isEmpty()
            // A bound counts only if J().a() is a ClassDescriptor whose kind is neither INTERFACE
            // nor ANNOTATION_CLASS. Type-parameter classifiers and other non-class classifiers
            // fail this test.
            val firstClassBound =
                typeParameter.upperBounds.firstOrNull {
                    val classifier = it.J().a()
                    classifier is ClassDescriptor &&
                        classifier.kind != ClassKind.INTERFACE &&
                        classifier.kind != ClassKind.ANNOTATION_CLASS
                }
            return firstClassBound ?: typeParameter.upperBounds.first()
        }

        // Reading viewLifecycleOwner throws IllegalStateException when the fragment has no view,
        // so call this only between view creation and destruction. The returned scope is tied to
        // the view's lifecycle, not the fragment's.
        @JvmStatic
        fun getViewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            return viewLifecycleOwner.lifecycleScope
        }

        // True when some upper bound mentions the parameter itself, as in T : Comparable<T>, found
        // by hasTypeConstructorRecursive with the parameter's own default-type J(). When
        // typeConstructor is non-null, that same bound's J() must also equal it. Parameters in set
        // are not looked through during the recursive search.
        @JvmStatic
        fun upperBoundMatches(
            typeParameter: TypeParameterDescriptor,
            typeConstructor: J_2?,
            set: Set<TypeParameterDescriptor>?,
        ): Boolean =
            typeParameter.upperBounds.any { upperBound ->
                hasTypeConstructorRecursive(
                    upperBound,
                    typeParameter.defaultType.J(),
                    set,
                ) &&
                    (typeConstructor == null || upperBound.J() == typeConstructor)
            }

        // Only bit 2 of mask is read. With mask = 2 the typeConstructor is replaced by null, so
        // any self-referencing bound matches. With mask = 0 the constructor must also match. No
        // exclusion set is passed.
        @JvmStatic
        fun upperBoundMatchesMasked(
            typeParameter: TypeParameterDescriptor,
            typeConstructor: J_2?,
            mask: Int,
        ): Boolean =
            upperBoundMatches(
                typeParameter,
                if ((mask and 2) != 0) null else typeConstructor,
                null,
            )

        // requireActivity throws if the fragment is not attached. The window token in binder
        // identifies the window whose keyboard is closed, and flag 0 requests no special hide
        // behaviour.
        @JvmStatic
        fun hideKeyboard(
            fragment: Fragment,
            binder: IBinder?,
        ) {
            val imm = fragment.requireActivity().getSystemService("input_method") as InputMethodManager

            imm.hideSoftInputFromWindow(binder, 0)
        }

        // Lifecycle states are ordered, so this is true in both STARTED and RESUMED and false in
        // CREATED, INITIALIZED and DESTROYED.
        @JvmStatic
        fun isAtLeastStarted(fragment: Fragment): Boolean =
            fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        // Merges the two JDK tests. For example, the no-break space U+00A0 passes isSpaceChar but
        // not isWhitespace, and a tab passes isWhitespace but not isSpaceChar, so both count here.
        @JvmStatic
        fun isWhitespaceOrSpace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        @JvmStatic
        fun makeNullable2(type: w_2): W_2 = U_2.g(type, true)

        // The context is read on the first access to value, not when the Lazy is built. If the
        // fragment is detached at that moment, requireNotNull throws IllegalArgumentException and
        // no value is cached, so a later access tries again.
        @JvmStatic
        fun lazyDelegate(fragment: Fragment): Lazy<*> =
            lazy({
                requireNotNull(fragment.context)
            })

        // A detached fragment has a null context, and in that case the message is dropped without
        // error rather than passed to b_2.T.
        @JvmStatic
        fun showToast(
            fragment: Fragment,
            message: String?,
        ) {
            val context = fragment.context
            if (context != null) {
                android.support.v4.media.session.b_2.T(context, message)
            }
        }

        // Decodes the payload of frame.b. The first two bytes become the code and the remaining
        // bytes go to c_2.J.
        @JvmStatic
        fun readCloseReason(frame: io.ktor.websocket.l_2): io.ktor.websocket.b_2? {
            val data = frame.b
            // A payload shorter than two bytes holds no code, so null is returned rather than
            // reading past the end.
            if (data.size < 2) return null

            val packet = Buffer()
            PacketWrites.writeFully(packet, data)
            // readShort consumes exactly two bytes. For a four-byte payload the code comes from
            // bytes 0 and 1, and c_2.J receives the 2 bytes that remain.
            val code = packet.readShort()
            val message = androidx.camera.core.c_2.J(packet, null, 3)
            return io.ktor.websocket.b_2(code, message)
        }

        // Each set bit in [defaults] marks an argument that was left at its default value.
        @JvmStatic
        fun rememberChartState(
            label: TextComponent?,
            valueFormatter: ValueFormatter,
            tickLength: Float,
            guideline: LineComponent?,
            itemPlacer: ItemPlacer?,
            composer: GroupComposer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ): VerticalAxis {
            // Everything below runs inside one outer group that is closed just before the return.
            // Every startGroup call in this method is matched by an endGroup(false), which keeps
            // the group structure the same on every recomposition.
            val composerImpl = composer as GroupComposerImpl
            composerImpl.startGroup(1172847707)
            // Bit 1 of defaults selects a one-pixel line in the theme's line colour. When the bit
            // is clear, line is null rather than anything the caller passed, because the parameter
            // list has no line argument.
            val line: LineComponent?
            if ((defaults and 1) != 0) {
                // The default branches for line and tick each open their own group, so the
                // remembered state inside rememberLine stays apart from the other branch's state.
                composerImpl.startGroup(1232783361)
                line =
                    LineComponents.rememberLine(
                        U1_2.W(ChartTheme.current(composerImpl).lineColor),
                        1.0f,
                        Shapes.defaultShape,
                        0,
                        composerImpl,
                        0,
                        0,
                    )
                composerImpl.endGroup(false)
            } else {
                line = null
            }
            // Bit 2 swaps the caller's label for the one from b_2.Y. When the bit is clear the
            // caller's value, which may be null, is used as given.
            val resolvedLabel =
                if ((defaults and 2) != 0) {
                    android.support.v4.media.session.b_2.Y(composerImpl)
                } else {
                    label
                }
            // Bit 0x10 builds the tick line the same way as the axis line. Otherwise tick is null.
            val tick: LineComponent?
            if ((defaults and 0x10) != 0) {
                composerImpl.startGroup(-753125832)
                tick =
                    LineComponents.rememberLine(
                        U1_2.W(ChartTheme.current(composerImpl).lineColor),
                        1.0f,
                        Shapes.defaultShape,
                        0,
                        composerImpl,
                        0,
                        0,
                    )
                composerImpl.endGroup(false)
            } else {
                tick = null
            }
            // Bit 0x20 forces a length of 4.0f. For example, defaults = 0x21 builds the line, uses
            // length 4.0f, and takes the label, guideline and placer from the arguments.
            val length = if ((defaults and 0x20) != 0) 4.0f else tickLength
            // Bit 0x40 uses b_2.X with a null or zero value in each slot; otherwise the caller's
            // guideline, possibly null, is kept.
            val resolvedGuideline =
                if ((defaults and 0x40) != 0) {
                    android.support.v4.media.session.b_2.X(null, 0.0f, null, composerImpl, 0, 127)
                } else {
                    guideline
                }
            val empty = ComposerSlots.EMPTY
            // Bit 0x80 stores a placer in the composer's slot the first time through, and later
            // recompositions reuse that same instance. This keeps the placer from counting as
            // changed in the check below.
            val resolvedPlacer: ItemPlacer?
            if ((defaults and 0x80) != 0) {
                composerImpl.startGroup(-1238715079)
                var remembered = composerImpl.rememberedValue()
                // EMPTY marks a slot never written, and it is compared by identity, so a stored
                // value that merely equals it still counts as present.
                if (remembered === empty) {
                    remembered = ItemPlacers.create(null, 15)
                    composerImpl.updateRememberedValue(remembered)
                }
                resolvedPlacer = remembered as ItemPlacer
                composerImpl.endGroup(false)
            } else {
                resolvedPlacer = itemPlacer
            }
            val position: AxisPosition = androidx.camera.core.c_2.j()
            composerImpl.startGroup(-1238707590)
            // For line, tick and guideline the changed mask is read first. Take line's bits,
            // changed & 0x70. A value of 0x20 makes it count as changed without asking the
            // composer. A value of 0 gives 0x30 xor 0 = 48 > 32, so composer.changed(line) is
            // consulted. A value of 0x10 gives 32, not above 32, and is not 0x20, so line counts
            // as unchanged. Tick and guideline run the same test on bits shifted by 16 and by 20.
            val invalid =
                ((((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(line)) || (changed and 0x30) == 32) or
                    // The non-short-circuit or runs each of the remaining composer.changed calls
                    // on every pass, whatever the earlier terms returned. Only the || inside each
                    // masked group can skip its own changed call.
                    composerImpl.changed(resolvedLabel) or
                    composerImpl.changedFloat(0.0f) or
                    composerImpl.changed(valueFormatter) or
                    ((((changed and 0x70000) xor 0x30000) > 131072 && composerImpl.changed(tick)) ||
                        (changed and 0x30000) == 131072) or
                    composerImpl.changedFloat(length) or
                    ((((changed and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.changed(resolvedGuideline)) ||
                        (changed and 0xc00000) == 8388608) or
                    composerImpl.changed(resolvedPlacer) or
                    composerImpl.changed(position) or
                    composerImpl.changed(null) or
                    composerImpl.changed(null)
            var cached = composerImpl.rememberedValue()
            // The axis is rebuilt only when some input changed or nothing is stored yet. Otherwise
            // the same VerticalAxis instance is returned, so callers can rely on its identity
            // across recompositions.
            if (invalid || cached === empty) {
                val axis =
                    VerticalAxis(
                        line,
                        resolvedLabel,
                        valueFormatter,
                        tick,
                        length,
                        resolvedGuideline,
                        resolvedPlacer,
                        position,
                        null,
                    )
                composerImpl.updateRememberedValue(axis)
                cached = axis
            }

            val p = cached as VerticalAxis
            // This closes the group opened before the change check, then the outer group from the
            // start of the method, in reverse order of opening.
            composerImpl.endGroup(false)
            composerImpl.endGroup(false)

            return p
        }

        // When neither the type nor the new annotations carry any annotation, the same instance is
        // returned and nothing is rebuilt. Otherwise the unwrapped type is rebuilt through k0 with
        // the result of c_2.s.
        @JvmStatic
        fun addAnnotations(
            type: w_2,
            annotations: Annotations,
        ): w_2 =
            if (type.annotations.isEmpty() && annotations.isEmpty()) {
                type
            } else {
                type.W().k0(c_2.s(type.F(), annotations))
            }

        // Rebuilds the type so that each argument position holds F_2 of the classifier's own
        // declared parameter, or keeps the original where that is not possible. q_2 values have
        // two sides, b and c, that are handled separately. Any other W_2 subtype throws
        // NoWhenBranchMatchedException.
        @JvmStatic
        fun replaceTypeArguments(type: w_2): W_2 {
            val unwrapped = type.W()
            val replaced: W_2 =
                when (unwrapped) {
                    is q_2 -> {
                        // The two sides may have different classifiers, so each side builds its
                        // arguments from its own J().parameters.
                        val lower = unwrapped.b
                        val upper = unwrapped.c
                        val b1 =
                            if (lower.J().parameters.isEmpty() || lower.J().a() == null) {
                                lower
                            } else {
                                c_2.r(
                                    lower,
                                    lower.J().parameters.map { typeParameter -> F_2(typeParameter) },
                                    null,
                                    2,
                                )
                            }

                        val c =
                            if (upper.J().parameters.isEmpty() || upper.J().a() == null) {
                                upper
                            } else {
                                c_2.r(upper, upper.J().parameters.map { typeParameter -> F_2(typeParameter) }, null, 2)
                            }

                        // Joins the two rebuilt sides back into one value.
                        c_2.f(b1, c)
                    }

                    is A_2 -> {
                        // The single-sided case follows the same rule: no parameters or a null
                        // J().a() leaves the value as it was.
                        if (unwrapped.J().parameters.isEmpty() || unwrapped.J().a() == null) {
                            unwrapped
                        } else {
                            c_2.r(
                                unwrapped,
                                unwrapped.J().parameters.map { typeParameter -> F_2(typeParameter) },
                                null,
                                2,
                            )
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            // The rebuilt type is passed to c_2.i together with the unwrapped original before
            // being returned.
            return c_2.i(replaced, unwrapped)
        }

        // Rounds halves away from zero because toInt truncates toward zero. 2.5 becomes 3.0 and
        // then 3, -2.5 becomes -3.0 and then -3, and 2.4 becomes 2.9 and then 2.
        @JvmStatic
        fun roundHalfUp(value: Float): Int = (value + if (value < 0.0f) -0.5f else 0.5f).toInt()

        // Saturates rather than wraps. 3_000_000_000 gives Int.MAX_VALUE, -3_000_000_000 gives
        // Int.MIN_VALUE, and anything in range is returned unchanged.
        @JvmStatic
        fun clampToInt(value: Long): Int {
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            return if (value < Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else {
                value.toInt()
            }
        }

        // Walks the Accept-Charset entries in the order produced by HeaderValueComparator and
        // returns the first usable one. If no entry is usable, the result is UTF-8.
        @JvmStatic
        fun getAcceptCharset(message: HttpMessage): Charset {
            val defaultCharset: Charset = Charsets.UTF_8
            for (item in HeaderParser.parseAndSort(message.header("Accept-Charset")).sortedWith(HeaderValueComparator())) {
                val name = item.value
                // A wildcard ends the search with UTF-8 even when later entries name specific
                // charsets.
                if (name == "*") {
                    return defaultCharset
                }
                // A charset name the JVM does not support is skipped instead of raising an error,
                // so the loop moves on to the next entry.
                if (Charset.isSupported(name)) {
                    return Charset.forName(name)
                }
            }
            return defaultCharset
        }

        // Int addition wraps on overflow, so very large inputs return a wrapped total. An empty
        // array returns 0.
        @JvmStatic
        fun sumAll(ints: IntArray): Int {
            var sum = 0
            for (i in ints) {
                sum += i
            }
            return sum
        }

        // Builds a chain of three futures. The first gathers each surface's future, the second
        // passes it to a TimeoutResolver with the scheduler and 5000 ms, and the third passes that
        // to a SurfaceListResolver with the executor and the original list.
        @JvmStatic
        fun combineFutures(
            list: ArrayList<androidx.camera.core.impl.J_2>,
            executor: i_2,
            scheduler: d_2,
        ): PendingFuture {
            val futures = ArrayList<Any?>()
            for (surface in list) {
                // Each surface's c() future is wrapped with nonCancellationPropagating before it
                // is gathered.
                futures.add(Futures.nonCancellationPropagating(surface.c()))
            }
            val listFuture = ListFuture(ArrayList(futures), false, com.bumptech.glide.c_2.m())
            val timeoutFuture = CallbackFutures.getFuture(TimeoutResolver(listFuture, scheduler, 5000L, 0))
            // The returned future wraps the timed one, so the SurfaceListResolver receives a
            // result only after the timeout stage has completed.
            return CallbackFutures.getFuture(SurfaceListResolver(timeoutFuture, executor, list, 2))
        }

        // Converts a boxed collection to a primitive array of the same size, in iteration order.
        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // The a_2 fast path copies the index range from b up to c of its backing array a, and
            // skips unboxing.
            if (collection is com.google.common.primitives.a_2) {
                return Arrays.copyOfRange(collection.a, collection.b, collection.c)
            }
            val elements = collection.toTypedArray()
            val length = elements.size
            val ints = IntArray(length)
            for (i in 0 until length) {
                // A null element throws NullPointerException, and a non-Number throws
                // ClassCastException. Decimal numbers are truncated by toInt, so 3.9 becomes 3.
                val element = elements[i]!!
                ints[i] = (element as Number).toInt()
            }
            return ints
        }

        // A null suffix returns text unchanged, even when text is null. A null text with a suffix
        // goes through the string template, so null and "x" give "null: x".
        @JvmStatic
        fun appendIfNotNull(
            text: String?,
            suffix: String?,
        ): String? {
            return if (suffix == null) text else "$text: $suffix"
        }

        // Returns the cached creator or builds one. A new creator is asked through transaction 9
        // whether to preload. If the answer is 2 and the app is not the one excluded package,
        // transaction 11 gets the module context. Transaction 6 then always gets the module's
        // resources and an int. Remote failures are rethrown as RuntimeRemoteException.
        @JvmStatic
        @Throws(GooglePlayServicesNotAvailableException::class)
        fun getRenderer(context: Context): CreatorProxy {
            Checks.checkNotNull(context)

            Log.d("g", "preferredRenderer: null")
            // A cached creator returns at once, so the availability check and both transactions
            // run only on the first successful creation.
            val existing = rendererCreator
            if (existing != null) {
                return existing
            }

            // A non-zero availability code is thrown as GooglePlayServicesNotAvailableException
            // before anything is loaded.
            val availability = PlayServicesAvailability.check(context, 13400000)

            if (availability != 0) {
                throw GooglePlayServicesNotAvailableException(availability)
            }

            val creator = createRendererCreator(context, null)
            rendererCreator = creator

            val preload =
                try {
                    // The reply parcel is recycled only after its int has been read. If transact
                    // throws, no reply exists to recycle.
                    val reply = creator.transact(creator.obtainParcel(), 9)
                    val version = reply.readInt()
                    reply.recycle()
                    version
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

            val packageName = context.packageName
            // The early native load runs only when the creator returned 2 and the app's package is
            // not the single excluded name.
            if (preload == 2 && packageName != "com.google.android.apps.photos") {
                Log.d("g", "early loading native code")
                try {
                    val current = rendererCreator!!
                    val wrapper = ObjectWrapper(loadMapsModuleContext(context, null))
                    val parcel = current.obtainParcel()
                    ParcelCodec.writeInterface(parcel, wrapper)
                    current.transactVoid(parcel, 11)
                } catch (ignored: UnsatisfiedLinkError) {
                    Log.w(
                        "g",
                        "Caught UnsatisfiedLinkError attempting to load the LATEST renderer's native library. Attempting to use the LEGACY renderer instead.",
                    )
                    // A native library that cannot be linked triggers a switch to the legacy
                    // module. Clearing the cached context makes loadMapsModuleContext load the
                    // legacy module id instead of returning the context that has just failed.
                    dynamiteContext = null
                    rendererCreator = createRendererCreator(context, Renderer.LEGACY)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            } else {
                Log.d("g", "not early loading native code")
            }

            // This step runs on every path. After a legacy fallback,
            // loadMapsModuleContext(context, null) returns the cached legacy context, so the
            // resources come from the same module as the creator.
            try {
                val current = rendererCreator!!
                val resources = loadMapsModuleContext(context, null).resources
                val wrapper = ObjectWrapper(resources)
                val parcel = current.obtainParcel()
                ParcelCodec.writeInterface(parcel, wrapper)
                parcel.writeInt(19020000)
                current.transactVoid(parcel, 6)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
            return rendererCreator!!
        }

        // Wraps the text in double quotes. Text over 500 chars keeps its first and last 500 with
        // "]...[" between them: a 1,200-char input gives 1,005 chars before quoting. For lengths
        // 501 to 999 the two halves overlap. Null gives "[N/A]" without quotes.
        @JvmStatic
        fun quoteAndTruncate(s: String?): String {
            if (s == null) {
                return "[N/A]"
            }

            val truncatedString =
                if (s.length > 500) {
                    val start = s.substring(0, 500)
                    val end = s.substring(s.length - 500)
                    "$start]...[$end"
                } else {
                    s
                }

            return "\"$truncatedString\""
        }

        // Returns the cached module context if there is one. Otherwise it tries the module id
        // chosen by renderer, then a second fixed module id, then a package context. The result is
        // cached even when null, and null is then thrown as RuntimeException.
        @JvmStatic
        fun loadMapsModuleContext(
            context: Context,
            renderer: Renderer?,
        ): Context {
            val e = dynamiteContext
            if (e != null) {
                return e
            }

            // Only LEGACY selects the legacy module. Null and every other renderer value load the
            // core module.
            val MODULE_ID =
                if (renderer == Renderer.LEGACY) {
                    "com.google.android.gms.maps_legacy_dynamite"
                } else {
                    "com.google.android.gms.maps_core_dynamite"
                }

            val targetContext: Context? =
                try {
                    DynamicModule.load(context, DynamicModule.defaultStrategy, MODULE_ID).moduleContext
                } catch (loadError: Exception) {
                    if (MODULE_ID != "com.google.android.gms.maps_dynamite") {
                        try {
                            // When the first module fails, the fixed module id is tried before
                            // giving up on dynamic loading.
                            Log.d("g", "Attempting to load maps_dynamite again.")
                            DynamicModule.load(
                                context,
                                DynamicModule.defaultStrategy,
                                "com.google.android.gms.maps_dynamite",
                            ).moduleContext
                        } catch (retryError: Exception) {
                            Log.e("g", "Failed to load maps module, use pre-Chimera", retryError)
                            // Last resort: a package context for the services package. If the
                            // package is missing, NameNotFoundException is turned into null, which
                            // leads to the throw below.
                            try {
                                context.createPackageContext("com.google.android.gms", 3)
                            } catch (notFound: PackageManager.NameNotFoundException) {
                                null
                            }
                        }
                    } else {
                        Log.e("g", "Failed to load maps module, use pre-Chimera", loadError)
                        try {
                            context.createPackageContext("com.google.android.gms", 3)
                        } catch (notFound: PackageManager.NameNotFoundException) {
                            null
                        }
                    }
                }

            // Cached before the null check. A null result therefore stays uncached in practice,
            // and the next call repeats the whole load sequence.
            dynamiteContext = targetContext

            if (targetContext == null) {
                throw RuntimeException(
                    "Unable to load maps module, maps container context is null",
                )
            }
            return targetContext
        }

        // Copies the column's definition out of createSql, adds it to the live table with an
        // optional suffix, fills every row with value, then rebuilds the table through
        // recreateTableWithoutColumns.
        @JvmStatic
        fun migrateAddColumn(
            db: SqlDatabase,
            table: String,
            createSql: String,
            column: String,
            columnSuffix: String?,
            value: String,
        ) {
            // Looks for the name single-quoted, then in backticks, then bare, each followed by a
            // space. The first form found wins, so a quoted match is preferred over a bare one.
            var colDefStart = createSql.indexOf("'$column' ")
            if (colDefStart < 0) {
                colDefStart = createSql.indexOf("`$column` ")
            }
            if (colDefStart < 0) {
                colDefStart = createSql.indexOf("$column ")
            }
            // The test is > 0, so a match at index 0 counts the same as no match and nothing is
            // altered.
            if (colDefStart > 0) {
                val definition =
                    createSql.substring(
                        colDefStart,
                        createSql.indexOf(",", colDefStart),
                    )
                // The definition runs from the column name up to the next comma in createSql, for
                // example "'age' INTEGER DEFAULT 0". A non-empty columnSuffix is appended after a
                // space.
                db.execSql(
                    "ALTER TABLE $table ADD COLUMN ${if (columnSuffix.isNullOrEmpty()) definition else "$definition $columnSuffix"}",
                )
                // value is put into the SQL without quoting, so a text literal must arrive with
                // its own quotes.
                db.execSql("UPDATE $table SET $column = $value")
                recreateTableWithoutColumns(db, table, createSql, arrayOf(value))
            }
        }

        // Loads CreatorImpl through the class loader of the module chosen by rendererLocality,
        // instantiates it with its no-arg constructor and adapts it to ICreator. Loading and
        // instantiation failures become IllegalStateException with the class name.
        @JvmStatic
        fun createRendererCreator(
            context: Context,
            rendererLocality: Renderer?,
        ): CreatorProxy {
            Log.i("g", "Making Creator dynamically")
            // Because loadMapsModuleContext returns its cached context first, rendererLocality
            // only matters when no context has been cached yet.
            val classLoader =
                loadMapsModuleContext(context, rendererLocality)
                    .classLoader

            val instance: Any? =
                try {
                    Checks.checkNotNull(classLoader)
                    val rendererCreatorClazz =
                        classLoader
                            .loadClass("com.google.android.gms.maps.internal.CreatorImpl")

                    try {
                        rendererCreatorClazz.newInstance()
                    } catch (e: InstantiationException) {
                        throw IllegalStateException(
                            "Unable to instantiate the dynamic class ${rendererCreatorClazz.name}",
                            e,
                        )
                    } catch (e2: IllegalAccessException) {
                        throw IllegalStateException(
                            "Unable to call the default constructor of ${rendererCreatorClazz.name}",
                            e2,
                        )
                    }
                } catch (notFound: ClassNotFoundException) {
                    throw IllegalStateException(
                        "Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl",
                        notFound,
                    )
                }

            // A null instance becomes RuntimeException. An instance that is not an IBinder fails
            // the cast with ClassCastException.
            val iBinder =
                instance as IBinder? ?: throw RuntimeException(
                    "Unable to load maps module, IBinder for com.google.android.gms.maps.internal.CreatorImpl is null",
                )

            val iInterface =
                iBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
            // A same-process binder may already expose a CreatorProxy, which is returned as is.
            // Otherwise the raw binder is wrapped in a new proxy for the ICreator descriptor.
            return if (iInterface is CreatorProxy) {
                iInterface
            } else {
                CreatorProxy(iBinder, "com.google.android.gms.maps.internal.ICreator", 3)
            }
        }

        // Rebuilds table from createSql, keeping the data of every current column not named in
        // excluded. The live table is renamed to table_old, the new table is created, the kept
        // columns are copied across, and the old table is dropped.
        @JvmStatic
        fun recreateTableWithoutColumns(
            db: SqlDatabase,
            table: String,
            createSql: String,
            excluded: Array<String>,
        ) {
            val arrayList = arrayListOf<String>()
            val cursor = db.query("pragma table_info($table)")
            while (cursor.moveToNext()) {
                val columnIndex = cursor.getColumnIndex("name")
                if (columnIndex >= 0) {
                    arrayList.add(cursor.getString(columnIndex))
                }
            }
            cursor.close()
            // Removing by name drops every match. What remains must also exist in createSql, or
            // the INSERT below fails.
            arrayList.removeAll(excluded.toList())
            val columns = TextUtils.join(",", arrayList)
            // The rename must come first so that createSql can reuse the table's name. Columns in
            // createSql that are absent from the old table take their defaults during the copy.
            db.execSql("ALTER TABLE $table RENAME TO $table" + "_old;")
            db.execSql(createSql)
            db.execSql("INSERT INTO $table($columns) SELECT $columns FROM $table" + "_old;")
            db.execSql("DROP TABLE $table" + "_old;")
        }

        @JvmStatic
        fun asTypeProjection(type: w_2): F_2 = F_2(type)

        @JvmStatic
        fun createHolder(value: Any?): ValueHolder {
            val holder = ValueHolder()
            holder.value = value
            return holder
        }

        // Compares with 0, the platform's granted result. requireActivity throws if the fragment
        // is detached.
        @JvmStatic
        fun hasCameraPermission(fragment: Fragment): Boolean =
            0 ==
                PermissionChecks.check(
                    fragment.requireActivity(),
                    "android.permission.CAMERA",
                )

        // Valid radixes are 2 through 36: 36 passes, while 1 and 37 throw
        // IllegalArgumentException.
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
            }
        }

        // A max equal to Integer.MAX_VALUE marks an unbounded dimension. A scrolling container
        // cannot measure against that, so this throws through Errors.throwIllegalState.
        @JvmStatic
        fun warnOnInfiniteScrollConstraints(
            constraints: Long,
            orientation: Orientation,
        ) {
            // Only Vertical checks height. Any other orientation checks width.
            if (orientation ==
                Orientation.Vertical
            ) {
                if (Constraints.maxHeight(constraints) == Integer.MAX_VALUE) {
                    Errors.throwIllegalState(
                        "Vertically scrollable component was measured with an infinity maximum height " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a " +
                            "header before the list of items please add a header as a separate item() before " +
                            "the main items() inside the LazyColumn scope. There could be other reasons for " +
                            "this to happen: your ComposeView was added into a LinearLayout with some weight, " +
                            "you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                            "Please try to remove the source of infinite constraints in the hierarchy above " +
                            "the scrolling container.",
                    )
                }
            } else {
                if (Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
                    Errors.throwIllegalState(
                        "Horizontally scrollable component was measured with an infinity maximum width " +
                            "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                            "like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header " +
                            "before the list of items please add a header as a separate item() before the " +
                            "main items() inside the LazyRow scope. There could be other reasons for this " +
                            "to happen: your ComposeView was added into a LinearLayout with some weight, you " +
                            "applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please " +
                            "try to remove the source of infinite constraints in the hierarchy above the scrolling " +
                            "container.",
                    )
                }
            }

            return
        }

        // Converts and checks the round trip. 2_147_483_648 truncates to -2_147_483_648, which
        // differs from the input, so require throws IllegalArgumentException with "Out of range".
        @JvmStatic
        fun toIntExact(value: Long): Int {
            val result = value.toInt()
            require(result.toLong() == value) {
                "Out of range: $value"
            }
            return result
        }

        // A null closeable is ignored.
        @JvmStatic
        fun closeResource(
            closeable: AutoCloseable?,
            e: Throwable?,
        ) {
            if (closeable == null) {
                return
            }

            // Without a pending error, any exception raised by close propagates to the caller.
            if (e == null) {
                when (closeable) {
                    is AutoCloseable -> {
                        closeable.close()
                    }

                    is ExecutorService -> {
                        if (closeable == ForkJoinPool.commonPool()) {
                            return
                        }
                        var terminated = closeable.isTerminated
                        if (!terminated) {
                            closeable.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (interruption: InterruptedException) {
                                    if (!interrupted) {
                                        closeable.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }

                    is TypedArray -> {
                        closeable.recycle()
                    }

                    is MediaMetadataRetriever -> {
                        closeable.release()
                    }

                    is MediaDrm -> {
                        closeable.release()
                    }

                    else -> {
                        throw IllegalArgumentException()
                    }
                }
            } else {
                // When e is already in flight, a failure from close is attached to e as suppressed
                // and not thrown. This keeps e as the error the caller sees.
                try {
                    closeable.close()
                } catch (closeError: Throwable) {
                    e.addSuppressed(closeError)
                }
            }
        }

        // Reports whether typeConstructor appears as type.J() at the top level or inside any
        // argument, searched depth-first and stopping at the first hit.
        @JvmStatic
        fun hasTypeConstructorRecursive(
            type: w_2,
            typeConstructor: J_2,
            set: Set<TypeParameterDescriptor>?,
        ): Boolean {
            if (type.J() == typeConstructor) return true
            val classifier = type.J().a() as? ClassifierWithTypeParameters
            val list = classifier?.declaredTypeParameters
            return type.w().withIndex().any {
                val index = it.index
                val projection = it.value
                val typeParameter = list?.getOrNull(index)
                // An argument whose declared parameter is in set is not looked into. A null set
                // excludes nothing.
                if (typeParameter !=
                    null &&
                    set?.contains(typeParameter) ==
                    true
                ) {
                    return@any false
                }
                // Arguments for which c() is true are skipped and never descended into.
                if (projection.c()) {
                    return@any false
                }
                hasTypeConstructorRecursive(projection.b(), typeConstructor, set)
            }
        }

        // When the parameter already declares projectionKind, the projection is built as
        // INVARIANT. For example, a parameter declared out, asked for out, yields INVARIANT. A
        // null parameter, or a different variance, keeps projectionKind as given.
        @JvmStatic
        fun createProjection(
            type: w_2,
            projectionKind: Variance,
            typeParameter: TypeParameterDescriptor?,
        ): F_2 {
            return F_2(type, if (typeParameter?.variance == projectionKind) Variance.INVARIANT else projectionKind)
        }

        // Adds to set, in first-seen order, each type parameter found in type, other than the one
        // whose J() equals base's. The base's own bounds are searched in its place.
        @JvmStatic
        fun collectReachableTypeParameters(
            type: w_2,
            base: A_2,
            set: LinkedHashSet<TypeParameterDescriptor>,
            excluded: Set<TypeParameterDescriptor>?,
        ) {
            val classifier = type.J().a()
            if (classifier is TypeParameterDescriptor) {
                // A different parameter is recorded and not searched further. Only the base
                // parameter's upper bounds are followed.
                if (type.J() != base.J()) {
                    set.add(classifier)
                    return
                }
                for (bound in classifier.upperBounds) {
                    collectReachableTypeParameters(bound, base, set, excluded)
                }
            } else {
                val withParameters = type.J().a() as? ClassifierWithTypeParameters
                val list = withParameters?.declaredTypeParameters
                var i = 0
                for (projection in type.w()) {
                    val typeParameter = list?.getOrNull(i)
                    // An argument is descended into only if its declared parameter is not
                    // excluded, c() is false, its classifier is not already in set, and its J()
                    // differs from base's.
                    if ((typeParameter == null || excluded == null || !excluded.contains(typeParameter)) &&
                        !projection.c() &&
                        !set.contains(projection.b().J().a()) &&
                        projection.b().J() != base.J()
                    ) {
                        collectReachableTypeParameters(projection.b(), base, set, excluded)
                    }
                    i++
                }
            }
        }

        // Builds a target from a bare name with no ids: "article" gives ArticleTarget(0L),
        // "ranking" gives RankingTarget(0L, null). Any unknown name falls back to TimelineTarget.
        @JvmStatic
        fun parseClickTargetType(target: String): Destination =
            when (target) {
                "timeline" -> TimelineTarget
                "article" -> ArticleTarget(0L)
                "ranking" -> RankingTarget(0L, null)
                "explore" -> ExploreTarget
                "live_tracking" -> LiveTrackingTarget
                else -> TimelineTarget
            }

        // Reads click_target from JSON and builds a target with ids. Null input gives
        // TimelineTarget. Input that is not JSON, such as the raw string "explore", makes
        // JSONObject throw, and the catch passes it to parseClickTargetType, which returns
        // ExploreTarget.
        @JvmStatic
        fun parseClickTarget(s: String?): Destination {
            s ?: return TimelineTarget

            return try {
                val jsonObject = JSONObject(s)
                val optString = jsonObject.optString("click_target", "")
                AppLogger.forest.debug("Parsed notification target JSON: clickTarget=%s", optString)
                when (optString) {
                    "timeline" -> {
                        TimelineTarget
                    }

                    "article" -> {
                        // optLong returns 0 for a missing or unreadable id, so an article without
                        // a positive id opens the timeline.
                        val articleId = jsonObject.optLong("article_id")
                        if (articleId > 0) ArticleTarget(articleId) else TimelineTarget
                    }

                    "ranking" -> {
                        // Both ids must be positive. A ranking_id with no race_id gives
                        // TimelineTarget.
                        val rankingId = jsonObject.optLong("ranking_id")
                        val raceId = jsonObject.optLong("race_id")
                        if (rankingId > 0 && raceId > 0) RankingTarget(rankingId, raceId) else TimelineTarget
                    }

                    "explore" -> {
                        ExploreTarget
                    }

                    "live_tracking" -> {
                        LiveTrackingTarget
                    }

                    else -> {
                        // The whole JSON text is passed here, not optString. A JSON object never
                        // equals one of the bare names, so an unknown click_target ends at
                        // TimelineTarget.
                        parseClickTargetType(s)
                    }
                }
            } catch (e: Exception) {
                parseClickTargetType(s)
            }
        }

        @JvmStatic
        fun getBuiltIns2(type: w_2): KotlinBuiltIns = type.J().k()

        // Unwraps nullable descriptors until a contextual one gives its kClass. Any other
        // descriptor kind yields null.
        @JvmStatic
        fun getClassDescriptor(descriptor: SerialDescriptor): ClassReference? =
            when (descriptor) {
                is ContextDescriptor -> descriptor.kClass
                is NullableSerialDescriptor -> getClassDescriptor(descriptor.original)
                else -> null
            }

        // A computed offset is shifted by subtracting shift, while a fixed offset returns its
        // value with shift ignored. Any other Offset subtype throws NoWhenBranchMatchedException.
        @JvmStatic
        fun resolveLayerPosition(
            offset: Offset,
            context: DrawContext,
            layerDimensions: LayerDimensions,
            bounds: RectF,
            extent: Float,
            shift: Float,
        ): Float =
            when (offset) {
                is ComputedOffset -> offset.compute(context, layerDimensions, bounds, extent) - shift
                is FixedOffset -> offset.value
                else -> throw NoWhenBranchMatchedException()
            }

        // Differences are taken in Int and then widened to Double for the square root. For
        // example, (0,0) and (3,4) give 5.0.
        @JvmStatic
        fun intDistance(
            x1: Int,
            y1: Int,
            x2: Int,
            y2: Int,
        ): Float {
            val deltaX = (x1 - x2).toDouble()
            val deltaY = (y1 - y2).toDouble()
            return sqrt(deltaY * deltaY + deltaX * deltaX).toFloat()
        }

        @JvmStatic
        fun floatDistance(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
        ): Float {
            val deltaX = (x1 - x2).toDouble()
            val deltaY = (y1 - y2).toDouble()
            return sqrt(deltaX * deltaX + deltaY * deltaY).toFloat()
        }

        // Equal chars match at once. With ignoreCase both chars are uppercased, and if those still
        // differ the uppercased forms are lowercased and compared. 'a' and 'A' match on the first
        // step.
        @JvmStatic
        fun charsEqual(
            c: Char,
            other: Char,
            ignoreCase: Boolean,
        ): Boolean {
            if (c == other) {
                return true
            }
            return if (ignoreCase) {
                val upA = c.uppercaseChar()
                val upB = other.uppercaseChar()
                // The lowercase step catches pairs whose uppercase forms differ but share a
                // lowercase form.
                upA == upB || upA.lowercaseChar() == upB.lowercaseChar()
            } else {
                false
            }
        }

        // Uses the first converter result that is non-null, or stops once the body has been fully read.
        @JvmStatic
        suspend fun convertContent(
            converters: ArrayList<ContentConverter>,
            body: t_2,
            typeInfo: TypeInfo,
            charset: Charset,
        ): Any? {
            // Flows are lazy and sequential, so converters after the one that ends the search
            // never run deserialize.
            val converted =
                converters
                    .asFlow()
                    .map { converter -> converter.deserialize(charset, typeInfo, body) }
                    .firstOrNull { it != null || body.c() }
            // A null result means either no converter produced a value or the search stopped on
            // body.c(). If body.c() is false, the body itself is returned so the caller can still
            // read it raw.
            if (converted == null) {
                if (!body.c()) {
                    return body
                }
                val kotlinType = typeInfo.kotlinType
                // A null result is allowed only for a nullable declared type and comes back as
                // NullBody. An unknown or non-nullable type throws ContentConvertException.
                if (kotlinType == null || !kotlinType.isMarkedNullable()) {
                    val s = "No suitable converter found for $typeInfo"
                    throw ContentConvertException(s, null)
                }
                return NullBody
            }
            return converted
        }
    }

    /**
     * Instantiates info.generatorType through a_2.h, honouring whether the config may override
     * access modifiers, and then narrows the generator to info.scope with forScope.
     */
    open fun findDeserializer(info: IdInfo): IdGenerator {
        val generatorType = info.generatorType
        val config = getDeserializationConfig()
        config.handlerInstantiator()
        return (
            com.fasterxml.jackson.databind.util.a_2.h(
                generatorType,
                config.canOverrideAccessModifiers(),
            ) as IdGenerator
        ).forScope(info.scope)
    }

    open fun checkInstantiable(info: IdInfo) {
        val resolverType = info.resolverType
        val config = getDeserializationConfig()
        config.handlerInstantiator()
        if (com.fasterxml.jackson.databind.util.a_2.h(
                resolverType,
                config.canOverrideAccessModifiers(),
            ) != null
        ) {
            throw ClassCastException()
        }
    }

    open fun handleMissingValue(
        c: Class<*>,
        message: String,
    ): Any? {
        constructType(c)
        findInjectableValue(message)
        throw NullPointerException()
    }

    /**
     * A null type maps to null. Otherwise the subclass's typeFactory does the building.
     */
    open fun constructType(type: Type?): JavaType? {
        if (type == null) {
            return null
        }
        return typeFactory.constructType(type)
    }

    /**
     * Accepts a Converter instance as is or a Class to instantiate. ConverterNone and classes for
     * which a_2.t is true yield null. Any other value, or a Class that is not a Converter, throws
     * IllegalStateException.
     */
    open fun findConverter(o: Any?): Converter? {
        if (o is Converter) {
            return o
        }
        if (o !is Class<*>) {
            throw IllegalStateException(
                "AnnotationIntrospector returned Converter definition of type ${o!!.javaClass.name}; expected type Converter or Class<Converter> instead",
            )
        }
        // Instantiation uses the same access setting as findDeserializer.
        if (o != ConverterNone::class.java && !com.fasterxml.jackson.databind.util.a_2.t(o)) {
            if (!Converter::class.java.isAssignableFrom(o)) {
                throw IllegalStateException(
                    "AnnotationIntrospector returned Class ${o.name}; expected Class<Converter>",
                )
            }
            val config = getDeserializationConfig()
            config.handlerInstantiator()
            return com.fasterxml.jackson.databind.util.a_2.h(
                o,
                config.canOverrideAccessModifiers(),
            ) as Converter?
        }
        return null
    }

    /**
     * Supplied by the subclass. constructType delegates every non-null type to it.
     */
    abstract val typeFactory: TypeFactory

    abstract fun invalidTypeIdException(
        baseType: JavaType,
        typeId: String,
        message: String,
    ): InvalidTypeIdException

    /**
     * handleMissingValue calls this with the message it receives.
     */
    abstract fun findInjectableValue(message: String): Any?

    abstract fun getDeserializationConfig(): MapperSettings
}
