/*
 * Collects stand-alone static helpers for composable UI, for blocking on and building
 * `PendingTask` values, for turning drawables into bitmaps, for packing layout constraints, for
 * loading modules by reflection, for cache files and content URIs, and for storing participants
 * from suspend code. The composable helpers all follow one protocol. They open a restart group,
 * build dirty bits from `changed` and composer comparisons, and skip when every argument reports
 * unchanged. Otherwise they rebuild only the remembered slots whose inputs changed, then attach a
 * restarter holding the same arguments. `awaitTask` and `awaitTaskWithTimeout` unpack results
 * through `getTaskResult`. The file and URI helpers read `context`, which must be assigned first.
 */
package app.helpers

import alerts.AlertBannerRestarter
import alerts.AlertContent
import alerts.ClickForwarder
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.B_2
import androidx.compose.material.L0_2
import androidx.compose.material.Z0_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.ui.text.J_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import bindings.ItemBinding
import bitmaps.BitmapConfigs
import checks.Guard
import client.ApiClient
import client.ApiClientImpl
import coil.size.Scale
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.measurement.y1_2
import com.google.android.gms.internal.play_billing.v1_2
import com.google.android.gms.measurement.internal.r0_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import common.Badges
import constraints.ConstraintPacking
import contexts.EmptyContext
import continuations.ContinuationBase
import coroutines.CoroutineHelpers
import coroutines.FailedCompletion
import kotlinx.coroutines.CoroutineScope
import clipping.ClipModifiers
import database.QueryDispatchers
import derived.LatestContent
import drawables.DrawableSizes
import drawing.DrawGate
import app.functions2.FunctionsPlugin
import features.FeatureInitializer
import features.FeatureRestorer
import features.FeatureState
import featureconfig.FeatureConfig
import featureconfig.FeatureDefaults
import featureconfig.FeatureSource
import graphics.ColorOps
import graphics.GraphicsHost
import graphics.Shapes
import images.AsyncImages
import interaction.InteractionChannel
import java.io.Closeable
import java.io.File
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToInt
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.HorizontalSpacing
import layout.Padding
import layout.RowPolicies
import layout.VerticalSpacing
import lazylayout.LayoutHost
import lazylayout.PrefetchDefaults
import lazylayout.PrefetchStrategy
import locals.CompositionValues
import motion.SpecFactory
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.eventapp.EventApplication
import overscroll.OverscrollHandler
import participants.ParticipantRepository
import participantui.ParticipantCardRestarter
import participantui.ParticipantDetails
import providers.ItemProviderBuilder
import ranges.Span
import ranges.SpanSettings
import reflection.PropertyHandle
import requirements.Require
import resources.StringResources
import runtime.ComposeHost
import runtime.ComposeHostDefaults
import runtime.ComposeHostImpl
import runtime.MutableIntValue
import runtime.MutableValue
import runtime.ReadOnlyValue
import runtime.SharedMarker
import runtime.StateFactory
import saveable.SaveableStore
import savers.SaverImpl
import savers.StateSaver
import scaling.SizeMath
import scopes.ScopedJob
import shapes.Corners
import sizes.TargetSize
import spacing.Spacers
import staggered.GridBeyondBounds
import staggered.GridLineInfo
import staggered.GridMeasurePolicy
import staggered.GridRestarter
import staggered.GridSemantics
import staggered.GridState
import storage.ParticipantEntity
import tasks.AwaitListener
import tasks.CancelListenerEntry
import tasks.PendingTask
import tasks.TaskRunners
import textfit.FitTextLayoutHandler
import textfit.FitTextRestarter
import textstyle.TextAlignment
import tracking.TrackingSettings
import ui.Alignments
import ui.HorizontalAlign
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import ui.VerticalAlign
import updates.FeaturedUpdateViewHolder
import updates.StateSaveFunction
import viewlookup.ViewLookup

/** Helper functions for the EventApp module */
object EventAppHelpers {
    @JvmField
    var registry: HelperRegistry? = null

    const val emptyFlagA = 0
    const val emptyFlagB = 0
    const val emptyFlagC = 0

    /**
     * Must be assigned before `createImageCacheFile` or `getFileUri` runs; reading a `lateinit`
     * property before assignment throws `UninitializedPropertyAccessException`.
     */
    lateinit var context: EventApplication

    /** Returns true when [array] begins with all bytes of [prefix]. */
    @JvmStatic
    fun startsWith(array: ByteArray, prefix: ByteArray?): Boolean {
        // A null prefix, or a prefix longer than the array, gives false. An empty prefix gives
        // true because the loop never runs. Example: array [1,2,3] with prefix [1,2] is true,
        // while prefix [1,3] fails at index 1.
        if (prefix != null && array.size >= prefix.size) {
            for (i in prefix.indices) {
                if (array[i] != prefix[i]) {
                    return false
                }
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun throwModuleInstantiationError(error: Class<*>, input: ReflectiveOperationException): Nothing {
        // Declared as `Nothing` so callers such as `instantiateGlideModule` can use it as the
        // value of a catch branch whose type must fit `Any`. The class is put in the message and
        // the reflective exception is kept as the cause.
        throw RuntimeException("Unable to instantiate GlideModule implementation for $error", input)
    }

    @JvmStatic
    fun remapIndex(adapterIncomingPosition: Int): Int {
        // Shifts positions 0 to 4 up by one. Any other value, including 5 and negatives, maps to
        // 0. Example: 4 gives 5, 5 gives 0, -1 gives 0.
        return when (adapterIncomingPosition) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun getTaskResult(task: PendingTask): Any? {
        // Checks success first, then cancellation, and otherwise treats the task as failed,
        // wrapping `failure()` in `ExecutionException`. Callers should reach it only after the
        // task has completed, as both await helpers do.
        if (task.succeeded()) {
            return task.result()
        }
        if (task.canceled) {
            throw CancellationException("Task is already canceled")
        }
        throw ExecutionException(task.failure())
    }

    /**
     * Text that starts with [style] and, through the remembered layout handler,
     * may switch to another style; drawing waits until the ready flag is set.
     */
    @JvmStatic
    fun composableText(
        modifier: UiModifier,
        text: String,
        style: J_2,
        color: Long,
        textAlign: TextAlignment,
        composer: ComposeHost,
        changed: Int,
    ) {
        // The cast needs the concrete composer implementation; any other `ComposeHost` throws
        // `ClassCastException` here.
        val cp = composer as ComposeHostImpl
        // The group key must be closed by the `endRestartGroup` at the end of this method on both
        // the skip path and the compose path.
        cp.beginRestartGroup(-1919219547)
        // Each argument owns a three-bit group. A changed argument sets the higher bit (32 for
        // text, 256 for style, 16384 for textAlign) and an unchanged one sets the lower bit (16,
        // 128, 8192). The modifier group is forced to 6, and color is never compared here, so its
        // bits come only from the caller's `changed`.
        val dirty = changed or 6 or (if (cp.changed(text)) 32 else 16) or (if (cp.changed(style)) 256 else 128) or
            (if (cp.changed(textAlign)) 16384 else 8192)
        val modifierArg: UiModifier
        // Mask 0x2493 selects bit 0 plus the "unchanged" bit of each group, and 9362 expects bit 0
        // clear with all those bits set. Example: if text changed, dirty holds 32 instead of 16,
        // the test fails, and the body recomposes. Color must also arrive as unchanged (1024) from
        // the caller for skipping to happen.
        if ((dirty and 0x2493) == 9362 && cp.skipping()) {
            cp.skipToEnd()
            modifierArg = modifier
        } else {
            cp.beginDefaults()
            if ((changed and 1) != 0 && !cp.defaultsInvalid()) {
                cp.skipToEnd()
                modifierArg = modifier
            } else {
                modifierArg = ModifierRoot.instance
            }
            cp.endDefaults()
            cp.beginReplaceGroup(1849434622)
            // The style state is created once, holding the first `style` received. Later calls
            // with another style do not overwrite it in this group. The text is drawn with
            // whatever style this state currently holds.
            var styleSlot = cp.rememberedValue()
            val empty = ComposeHostDefaults.empty
            if (styleSlot === empty) {
                styleSlot = StateFactory.mutableState(style)
                cp.updateRememberedValue(styleSlot)
            }
            val currentStyle = styleSlot as MutableValue<*>
            // The ready flag starts as false and is created once per slot. The draw gate and the
            // layout handler both receive this same state object, so a change made through one is
            // visible to the other.
            var readySlot = v1_2.l(cp, false, 1849434622)
            if (readySlot === empty) {
                readySlot = StateFactory.mutableState(false)
                cp.updateRememberedValue(readySlot)
            }
            val ready = readySlot as MutableValue<*>
            cp.endGroup(false)
            // This value comes from the consumed composition local. Any change to it rebuilds the
            // layout handler below.
            val referenceSize = (cp.consume(b1_2.b) as a1_2).i.a.b
            cp.beginReplaceGroup(5004770)
            var drawSlot = cp.rememberedValue()
            if (drawSlot === empty) {
                // Built only once, because it holds the ready state object rather than its value.
                // Later changes to the flag take effect without a new gate.
                drawSlot = DrawGate(ready, 1)
                cp.updateRememberedValue(drawSlot)
            }
            val drawCallback = drawSlot as Function1<*, *>
            cp.endGroup(false)
            val drawModifier = androidx.compose.ui.draw.a_2.b(modifierArg, drawCallback)
            val value = currentStyle.value as J_2
            cp.beginReplaceGroup(-1224400529)
            // For the style group, `(dirty & 0x380) xor 0x180 > 256` asks the composer again when
            // the caller's bits were uncertain, and `== 256` means definitely changed. Traced:
            // unchanged gives 128, so 0x80 xor 0x180 = 256, which is not greater than 256, and 128
            // is not 256, so the result is false. Changed gives 256, so the result is true.
            val invalid = ((((dirty and 0x380) xor 0x180) > 256 && cp.changed(style)) || (dirty and 0x180) == 256) or
                cp.changed(referenceSize)
            var layoutSlot = cp.rememberedValue()
            // The handler is rebuilt with the new style and reference size but reuses the existing
            // style and ready states. What it has already written to them survives the rebuild.
            if (invalid || layoutSlot === empty) {
                val handler = FitTextLayoutHandler(style, referenceSize, currentStyle, ready)
                cp.updateRememberedValue(handler)
                layoutSlot = handler
            }
            val onTextLayout = layoutSlot as Function1<*, *>
            cp.endGroup(false)
            // The style passed here is the remembered state's current value, not the `style`
            // argument. Parameter bits are moved from dirty into the callee's positions: text's
            // group is shifted down by 3, and textAlign's group is shifted up by 15.
            Z0_2.b(
                text, drawModifier, color, 0L, null, 0L, null, textAlign, 0L, 0, false, 0, 0, onTextLayout, value, cp,
                ((dirty shr 3) and 0x38e) or ((dirty shl 15) and 0x70000000), 384, 28152
            )
        }
        // When a scope is returned, it receives a restarter holding the arguments and the caller's
        // original `changed`. A later recomposition can then rerun this function with identical
        // inputs.
        val scope = cp.endRestartGroup()
        if (scope != null) {
            scope.block = FitTextRestarter(modifierArg, text, style, color, textAlign, changed)
        }
    }

    /** Lazy staggered layout that scrolls vertically or horizontally. */
    @JvmStatic
    fun lazyRowOrColumn(
        modifier: UiModifier,
        state: GridState,
        contentPadding: Padding,
        isVertical: Boolean,
        overscroll: OverscrollHandler,
        userScrollEnabled: Boolean,
        interactionSource: InteractionChannel,
        horizontalAlignment: HorizontalAlign?,
        horizontalSpacing: HorizontalSpacing?,
        verticalAlignment: VerticalAlign?,
        verticalSpacing: VerticalSpacing?,
        content: Function1<*, *>,
        composer: ComposeHost,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val cp = composer as ComposeHostImpl
        cp.beginRestartGroup(924924659)
        var dirty: Int
        // The same rule applies to each argument. If the caller's group for it is zero (unknown),
        // the composer compares the value; otherwise the caller's bits are trusted. Example: with
        // `changed & 6 == 0`, the modifier contributes 4 when it differs and 2 when it is the
        // same.
        if ((changed and 6) == 0) {
            dirty = (if (cp.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (cp.changed(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (cp.changed(contentPadding)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // A constant false takes this group, so it sits in the same bit layout that the
            // measure-policy check reads later.
            dirty = dirty or (if (cp.changed(false)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (cp.changed(isVertical)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (cp.changed(overscroll)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (cp.changed(userScrollEnabled)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (cp.changed(interactionSource)) 8388608 else 4194304)
        }
        // The group at 0x6000000 is forced to 6, the "static" value, so it never makes the call
        // count as changed. The beyond-bounds check below reads this group.
        var dirtyAll = dirty or 0x6000000
        // Bits 0x200, 0x400, 0x800 and 0x1000 of `defaults` mark horizontalAlignment,
        // horizontalSpacing, verticalAlignment and verticalSpacing as not supplied. Such arguments
        // become null in the body, and their dirty groups are set to static values (0x30000000, 6,
        // 0x30, 0x180) instead of being compared.
        val horizontalAlignmentDefault = defaults and 0x200
        if (horizontalAlignmentDefault != 0) {
            dirtyAll = dirty or 0x36000000
        } else if ((changed and 0x30000000) == 0) {
            dirtyAll = dirtyAll or (if (cp.changed(horizontalAlignment)) 536870912 else 268435456)
        }
        val horizontalSpacingDefault = defaults and 0x400
        var dirty1: Int
        var horizontalSpacingArg = horizontalSpacing
        if (horizontalSpacingDefault != 0) {
            dirty1 = changed1 or 6
        } else if ((changed1 and 6) == 0) {
            dirty1 = changed1 or (if (cp.changed(horizontalSpacing)) 4 else 2)
        } else {
            dirty1 = changed1
        }
        val verticalAlignmentDefault = defaults and 0x800
        if (verticalAlignmentDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (cp.changed(verticalAlignment)) 32 else 16)
        }
        val verticalSpacingDefault = defaults and 0x1000
        if (verticalSpacingDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (cp.changed(verticalSpacing)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (cp.changedInstance(content)) 2048 else 1024)
        }
        val horizontalAlignmentArg: HorizontalAlign?
        val verticalAlignmentArg: VerticalAlign?
        val verticalSpacingArg: VerticalSpacing?
        if (cp.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
            horizontalAlignmentArg = if (horizontalAlignmentDefault != 0) null else horizontalAlignment
            if (horizontalSpacingDefault != 0) {
                horizontalSpacingArg = null
            }
            verticalAlignmentArg = if (verticalAlignmentDefault != 0) null else verticalAlignment
            verticalSpacingArg = if (verticalSpacingDefault != 0) null else verticalSpacing
            // Moves the state group (bits 0x70) down by three into 0xe, so the shared "xor 6 > 4
            // or == 4" test applies. `providerBits` adds content's group from dirty1 0xc00,
            // shifted down by 6 into the 0x70 positions.
            val stateBits = (dirtyAll shr 3) and 0xe
            val providerBits = stateBits or ((dirty1 shr 6) and 0x70)
            // The content lambda is kept in an updated state. The derived item provider reads the
            // newest lambda without being rebuilt when only the content changes.
            val latestContent = StateFactory.rememberUpdated(content, cp)
            // Only a change of `state` rebuilds the provider. Content changes reach it through the
            // updated state and derived recomputation.
            val providerInvalid = (((providerBits and 0xe) xor 6) > 4 && cp.changed(state)) || (providerBits and 6) == 4
            var providerSlot = cp.rememberedValue()
            val empty = ComposeHostDefaults.empty
            if (providerInvalid || providerSlot === empty) {
                val lineInfo = GridLineInfo()
                // Both counters start at `Int.MAX_VALUE`. The builder receives this same
                // `GridLineInfo` instance.
                lineInfo.lineCount = MutableIntValue(Int.MAX_VALUE)
                lineInfo.lineSpan = MutableIntValue(Int.MAX_VALUE)
                val policy = SharedMarker.structuralPolicy
                // These derived states use the structural policy. They recompute when the states
                // they read change, and readers are notified only if the new result differs
                // structurally.
                val contentState = StateFactory.derived(policy, LatestContent(latestContent, 3))
                val providerState: ReadOnlyValue<*> =
                    StateFactory.derived(policy, ItemProviderBuilder(contentState, state, lineInfo, 11))
                // The slot keeps a property reference to the derived state's value rather than a
                // snapshot. Each read through `itemProvider` therefore goes through the derived
                // state.
                providerSlot = providerState::value
                cp.updateRememberedValue(providerSlot)
            }
            val itemProvider = providerSlot as PropertyHandle<*>
            // Shifting right by 9 moves the isVertical group (0xe000) into 0x70. For example, a
            // changed isVertical at 16384 becomes 32, which matches the `== 32` test in the
            // semantics check.
            val shifted9 = dirtyAll shr 9
            val semanticsBits = stateBits or (shifted9 and 0x70)
            val stateInvalid = (((semanticsBits and 0xe) xor 6) > 4 && cp.changed(state)) || (semanticsBits and 6) == 4
            val semanticsInvalid =
                ((((semanticsBits and 0x70) xor 0x30) > 32 && cp.changed(isVertical)) || (semanticsBits and 0x30) == 32) or
                    stateInvalid
            var semanticsSlot = cp.rememberedValue()
            if (semanticsInvalid || semanticsSlot === empty) {
                // Semantics are rebuilt when either `state` or `isVertical` changes, according to
                // the combined checks above.
                semanticsSlot = GridSemantics(state, isVertical, 0)
                cp.updateRememberedValue(semanticsSlot)
            }
            val semantics = semanticsSlot as GridSemantics
            var scopeSlot = cp.rememberedValue()
            if (scopeSlot === empty) {
                // The coroutine scope is created once with the empty context and is never replaced
                // while this slot lives. The measure policy receives the same scope on every
                // rebuild.
                scopeSlot = StateFactory.createScope(EmptyContext.instance, cp)
                cp.updateRememberedValue(scopeSlot)
            }
            val coroutineScope = scopeSlot as CoroutineScope
            val graphicsHost = cp.consume(CompositionValues.graphics) as GraphicsHost
            val prefetchStrategy: PrefetchStrategy?
            if (!(cp.consume(CompositionValues.inspectionMode) as Boolean)) {
                prefetchStrategy = PrefetchDefaults.instance
            } else {
                prefetchStrategy = null
            }
            val shifted18 = dirty1 shl 18
            // Repacks the groups into one layout for the measure check. The low groups stay in
            // place. The forced 0x6000000 group moves to 0x70000, horizontalAlignment to 0x380000,
            // verticalAlignment to 0x1c00000, verticalSpacing to 0xe000000, and horizontalSpacing
            // to 0x70000000. Example: a changed horizontalSpacing sets dirty1 bit 4; shifting left
            // by 27 gives 0x20000000, which is 536870912.
            val measureBits = (dirtyAll and 0xfff0) or (shifted9 and 0x70000) or (shifted9 and 0x380000) or
                (shifted18 and 0x1c00000) or (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
            val stateChanged = (((measureBits and 0x70) xor 0x30) > 32 && cp.changed(state)) || (measureBits and 0x30) == 32
            val measureInvalid =
                ((((measureBits and 0x380) xor 0x180) > 256 && cp.changed(contentPadding)) || (measureBits and 0x180) == 256) or
                    stateChanged or
                    ((((measureBits and 0x1c00) xor 0xc00) > 2048 && cp.changed(false)) || (measureBits and 0xc00) == 2048) or
                    ((((0xe000 and measureBits) xor 0x6000) > 16384 && cp.changed(isVertical)) ||
                        (measureBits and 0x6000) == 16384) or
                    ((((measureBits and 0x380000) xor 0x180000) > 1048576 && cp.changed(horizontalAlignmentArg)) ||
                        (measureBits and 0x180000) == 1048576) or
                    ((((measureBits and 0x1c00000) xor 0xc00000) > 8388608 && cp.changed(verticalAlignmentArg)) ||
                        (measureBits and 0xc00000) == 8388608) or
                    ((((measureBits and 0xe000000) xor 0x6000000) > 67108864 && cp.changed(verticalSpacingArg)) ||
                        (measureBits and 0x6000000) == 67108864) or
                    ((((measureBits and 0x70000000) xor 0x30000000) > 536870912 && cp.changed(horizontalSpacingArg)) ||
                        (measureBits and 0x30000000) == 536870912) or
                    // The graphics host and prefetch strategy have no dirty groups, so the
                    // composer always compares them directly.
                    cp.changed(graphicsHost) or cp.changed(prefetchStrategy)
            var measureSlot = cp.rememberedValue()
            if (measureInvalid || measureSlot === empty) {
                // The policy captures the resolved arguments, where defaulted alignments and
                // spacings are null, together with the current provider, scope, graphics host and
                // strategy.
                measureSlot = GridMeasurePolicy(
                    state, isVertical, contentPadding, itemProvider, horizontalSpacingArg, verticalSpacingArg,
                    coroutineScope, graphicsHost, prefetchStrategy, horizontalAlignmentArg, verticalAlignmentArg
                )
                cp.updateRememberedValue(measureSlot)
            }
            val measurePolicy = measureSlot as Function2<*, *, *>
            val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
            val beyondBoundsModifier: UiModifier
            // The two branches use different replace-group keys. When `userScrollEnabled` flips,
            // the slots of one branch are never read as the other's.
            if (userScrollEnabled) {
                cp.beginReplaceGroup(-1513147781)
                // The second group comes from dirtyAll shifted right by 21, which is the forced
                // 0x6000000 group, so it always holds 0x30. Its xor with 0x30 is 0, the constant 0
                // is not compared, and only a change of `state` rebuilds this object.
                val beyondBoundsBits = stateBits or ((dirtyAll shr 21) and 0x70)
                val beyondBoundsInvalid =
                    ((((beyondBoundsBits and 0xe) xor 6) > 4 && cp.changed(state)) || (beyondBoundsBits and 6) == 4) or
                        (((beyondBoundsBits and 0x70) xor 0x30) > 32 && cp.changed(0))
                var beyondBoundsSlot = cp.rememberedValue()
                if (beyondBoundsInvalid || beyondBoundsSlot === empty) {
                    beyondBoundsSlot = GridBeyondBounds(state)
                    cp.updateRememberedValue(beyondBoundsSlot)
                }
                beyondBoundsModifier = androidx.compose.foundation.lazy.layout.a_2.a(
                    beyondBoundsSlot as GridBeyondBounds, state.beyondBounds, orientation
                )
                cp.endGroup(false)
            } else {
                cp.beginReplaceGroup(-1512720880)
                cp.endGroup(false)
                beyondBoundsModifier = ModifierRoot.instance
            }
            // The caller's modifier is first extended with the state's remeasurement and
            // await-layout modifiers. The item provider, semantics and orientation are then
            // applied, followed by the beyond-bounds and item-animator modifiers, and finally the
            // scrolling settings, overscroll and interaction source. The state's prefetch state
            // and the measure policy go to the host together with this chain.
            LayoutHost.show(
                itemProvider,
                androidx.compose.foundation.a_2.i(
                    androidx.compose.foundation.lazy.layout.a_2.b(
                        modifier.chain(state.remeasurement).chain(state.awaitLayout),
                        itemProvider, semantics, orientation, userScrollEnabled
                    ).chain(beyondBoundsModifier).chain(state.itemAnimator.modifier),
                    state, orientation, userScrollEnabled, overscroll, state.scrollInteractions, false,
                    interactionSource, null
                ),
                state.prefetchState, measurePolicy, cp, 0
            )
        } else {
            // On the skip path, the restarter receives the arguments exactly as passed. Defaults
            // are resolved again when the function restarts.
            cp.skipToEnd()
            horizontalAlignmentArg = horizontalAlignment
            verticalSpacingArg = verticalSpacing
            verticalAlignmentArg = verticalAlignment
        }
        val scope = cp.endRestartGroup()
        if (scope != null) {
            // The original `changed`, `changed1` and `defaults` are captured, so a restart
            // rebuilds the dirty bits the same way as the first call.
            scope.block = GridRestarter(
                modifier, state, contentPadding, isVertical, overscroll, userScrollEnabled, interactionSource,
                horizontalAlignmentArg, horizontalSpacingArg, verticalAlignmentArg, verticalSpacingArg, content,
                changed, changed1, defaults
            )
        }
    }

    /**
     * Clickable participant row: rank, progress ring with avatar or initials, badge,
     * name and race time, plus details that show when [showDetails] is set.
     */
    @JvmStatic
    fun participantCard(
        onClick: () -> Unit,
        initials: String?,
        fullName: String,
        rank: String?,
        profileImageUrl: String?,
        raceTime: String,
        showDetails: Boolean,
        progress: Float,
        progressColor: Long,
        trackingInfo: TrackingSettings?,
        primaryDetail: String?,
        secondaryDetail: String?,
        badgeRes: Int,
        badgeColor: Long,
        detailColor: Long,
        participant: Participant?,
        raceState: RaceState,
        showTracking: Boolean,
        composer: ComposeHost,
        changed: Int,
    ) {
        // Composes a nested node tree for the card. The outer column holds the row, a spacer and a
        // final element. The row holds the rank text, the ring box (with the avatar box and badge)
        // and the name column, which holds the name row and the details section.
        val cp = composer as ComposeHostImpl
        cp.beginRestartGroup(-1385069847)
        // `dirty` holds onClick through trackingInfo in three-bit groups, in parameter order.
        // `dirty1` starts fresh for the remaining parameters and does not include the caller's
        // `changed`. Example: a changed rank sets 2048, and an unchanged one sets 1024.
        val dirtyA = changed or (if (cp.changedInstance(onClick)) 4 else 2) or (if (cp.changed(initials)) 32 else 16) or
            (if (cp.changed(fullName)) 256 else 128) or (if (cp.changed(rank)) 2048 else 1024)
        val dirtyB = dirtyA or (if (cp.changed(profileImageUrl)) 16384 else 8192)
        val dirtyC = dirtyB or (if (cp.changed(raceTime)) 131072 else 65536)
        val dirtyD = dirtyC or (if (cp.changed(showDetails)) 1048576 else 524288)
        val dirty = dirtyD or (if (cp.changed(progress)) 8388608 else 4194304) or
            (if (cp.changed(progressColor)) 67108864 else 33554432) or
            (if (cp.changed(trackingInfo)) 536870912 else 268435456)
        // The secondaryDetail test is written negated, but it gives the same encoding as the
        // others: 16 when unchanged, 32 when changed. `raceState` is compared by ordinal.
        val dirty1 = (if (cp.changed(primaryDetail)) 4 else 2) or (if (!cp.changed(secondaryDetail)) 16 else 32) or
            (if (cp.changed(badgeRes)) 256 else 128) or (if (cp.changed(badgeColor)) 2048 else 1024) or
            (if (cp.changed(detailColor)) 16384 else 8192) or (if (cp.changedInstance(participant)) 131072 else 65536) or
            (if (cp.changed(raceState.ordinal)) 1048576 else 524288) or (if (cp.changed(showTracking)) 8388608 else 4194304)
        // Skipping needs every group in both words to report unchanged. 306783378 is 0x12492492
        // under mask 0x12492493, and 4793490 is 0x492492 under mask 0x492493.
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x492493) == 4793490 && cp.skipping()) {
            cp.skipToEnd()
        } else {
            val colorsLocal = B_2.a
            val background = (cp.consume(colorsLocal) as androidx.compose.material.z_2).g()
            val root = ModifierRoot.instance
            val rectangle = Shapes.rectangle
            val backgroundModifier = androidx.compose.foundation.a_2.b(root, background, rectangle)
            cp.beginReplaceGroup(5004770)
            // A group of 4 means onClick definitely changed. Only then, or on first composition,
            // is a new forwarder created. Otherwise the remembered forwarder, holding the earlier
            // lambda, is reused.
            val clickChanged = (dirty and 0xe) == 4
            var clickSlot = cp.rememberedValue()
            if (clickChanged || clickSlot === ComposeHostDefaults.empty) {
                clickSlot = ClickForwarder(onClick, 10)
                cp.updateRememberedValue(clickSlot)
            }
            val clickAction = clickSlot as Function0<*>
            cp.endGroup(false)
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.e(backgroundModifier, clickAction), 16f, 4f
            )
            val columnArrangement = Arrangements.vertical
            val startAlignment = Alignments.horizontalStart
            // Every node follows the same steps: measure policy, compound key, local map,
            // materialized modifier, `beginNode`, then create or reuse, then set policy, locals,
            // key and modifier. Each `beginNode` here is matched by an `endGroup(true)`. Six nodes
            // are opened and six closed, so adding or removing a node must keep that count
            // balanced.
            val columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, startAlignment, cp, 0)
            val columnKey = cp.compoundKey
            val columnLocals = cp.localMap()
            val columnModifier = ModifierMaterializer.materialize(cp, paddedModifier)
            val constructor = androidx.compose.ui.node.i_2.b
            cp.beginNode()
            if (cp.inserting) {
                cp.createNode(constructor)
            } else {
                cp.useNode()
            }
            val setPolicy = androidx.compose.ui.node.i_2.g
            StateFactory.setNode(cp, columnPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.i_2.f
            StateFactory.setNode(cp, columnLocals, setLocals)
            val setKey = androidx.compose.ui.node.i_2.j
            // The compound key is written only on insertion or when the remembered value differs
            // from it, so an unchanged key is not written again.
            if (cp.inserting || cp.rememberedValue() != columnKey) {
                v1_2.w(columnKey, cp, columnKey, setKey)
            }
            val setModifier = androidx.compose.ui.node.i_2.d
            StateFactory.setNode(cp, columnModifier, setModifier)

            // Row: rank, progress ring and the name column
            val verticalCenter = Alignments.verticalCenter
            val rowArrangement = Arrangements.horizontal
            val rowPolicy = RowPolicies.measurePolicy(rowArrangement, verticalCenter, cp, 48)
            val rowKey = cp.compoundKey
            val rowLocals = cp.localMap()
            val rowModifier = ModifierMaterializer.materialize(cp, root)
            cp.beginNode()
            if (cp.inserting) {
                cp.createNode(constructor)
            } else {
                cp.useNode()
            }
            StateFactory.setNode(cp, rowPolicy, setPolicy)
            StateFactory.setNode(cp, rowLocals, setLocals)
            if (cp.inserting || cp.rememberedValue() != rowKey) {
                v1_2.w(rowKey, cp, rowKey, setKey)
            }
            StateFactory.setNode(cp, rowModifier, setModifier)
            val rankModifier = androidx.compose.foundation.layout.c_2.k(root, 56f)
            val typographyLocal = b1_2.b
            val rankStyle = (cp.consume(typographyLocal) as a1_2).e
            // Rank's group is moved into the first parameter position. A changed rank at 2048
            // shifted right by 9 gives 4, and 0x30 marks the modifier's group as static.
            Z0_2.b(
                rank, rankModifier, 0L, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, rankStyle, cp,
                ((dirty shr 9) and 0xe) or 0x30, 0, 65020
            )

            // Progress ring with avatar and badge
            val badgeCorner = Alignments.badgeCorner
            val ringBoxPolicy = BoxPolicies.measurePolicy(badgeCorner, false)
            val ringBoxKey = cp.compoundKey
            val ringBoxLocals = cp.localMap()
            val ringBoxModifier = ModifierMaterializer.materialize(cp, root)
            cp.beginNode()
            if (cp.inserting) {
                cp.createNode(constructor)
            } else {
                cp.useNode()
            }
            StateFactory.setNode(cp, ringBoxPolicy, setPolicy)
            StateFactory.setNode(cp, ringBoxLocals, setLocals)
            if (cp.inserting || cp.rememberedValue() != ringBoxKey) {
                v1_2.w(ringBoxKey, cp, ringBoxKey, setKey)
            }
            StateFactory.setNode(cp, ringBoxModifier, setModifier)
            val ringModifier = androidx.compose.foundation.layout.c_2.h(root, 54f)
            val trackColor = ColorOps.copy((cp.consume(colorsLocal) as androidx.compose.material.z_2).c(), 0.12f, 14)
            val strokeWidth = 2f
            // `dirty` shifted right by 18 is reused. Masking with 0x380 picks progressColor's
            // group, and the shift by 21 picks progress's group. The details call masks the same
            // shifted value with 0xe to pick showDetails (1048576 shifted right by 18 is 4).
            val shifted18 = dirty shr 18
            L0_2.a(
                progress, ringModifier, progressColor, strokeWidth, trackColor, cp,
                ((dirty shr 21) and 0xe) or 0xc30 or (shifted18 and 0x380)
            )
            val centered = Alignments.centered
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val avatarModifier = androidx.compose.foundation.a_2.b(
                ClipModifiers.clip(
                    androidx.compose.foundation.layout.c_2.h(boxScope.a(root, centered), 44f),
                    Corners.rounded(22f)
                ),
                ColorOps.copy((cp.consume(colorsLocal) as androidx.compose.material.z_2).c(), 0.12f, 14),
                rectangle
            )
            val avatarPolicy = BoxPolicies.measurePolicy(Alignments.origin, false)
            val avatarKey = cp.compoundKey
            val avatarLocals = cp.localMap()
            val avatarNodeModifier = ModifierMaterializer.materialize(cp, avatarModifier)
            cp.beginNode()
            if (cp.inserting) {
                cp.createNode(constructor)
            } else {
                cp.useNode()
            }
            StateFactory.setNode(cp, avatarPolicy, setPolicy)
            StateFactory.setNode(cp, avatarLocals, setLocals)
            if (cp.inserting || cp.rememberedValue() != avatarKey) {
                v1_2.w(avatarKey, cp, avatarKey, setKey)
            }
            StateFactory.setNode(cp, avatarNodeModifier, setModifier)
            // The image and initials branches use separate replace-group keys. When the URL
            // switches between null and non-null, each branch keeps its own slots.
            if (profileImageUrl != null) {
                cp.beginReplaceGroup(-1753646680)
                AsyncImages.show(
                    profileImageUrl, null, androidx.compose.ui.layout.i_2.b, cp,
                    0x180030 or ((dirty shr 12) and 0xe), 4028
                )
                cp.endGroup(false)
            } else {
                cp.beginReplaceGroup(-1753395270)
                Z0_2.b(
                    initials, boxScope.a(root, centered), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (cp.consume(typographyLocal) as a1_2).d, cp, (dirty shr 3) and 0xe, 0, 65532
                )
                cp.endGroup(false)
            }
            // Closes the avatar box. The badge that follows is placed in the ring box, aligned to
            // the badge corner.
            cp.endGroup(true)
            // Shifting right by 3 and masking with 0x3f0 moves badgeRes (256 becomes 32) and
            // badgeColor (2048 becomes 256) into the callee's second and third groups.
            Badges.show(boxScope.a(root, badgeCorner), badgeRes, badgeColor, cp, (dirty1 shr 3) and 0x3f0)
            cp.endGroup(true)
            Spacers.space(cp, androidx.compose.foundation.layout.a_2.i(root, 8f))

            // Name column taking the remaining width
            val weight = 1.0f
            if (!(1.0f > 0.0)) {
                Require.fail("invalid weight; must be greater than zero")
            }
            val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val nameColumnPolicy = ColumnPolicies.measurePolicy(columnArrangement, startAlignment, cp, 0)
            val nameColumnKey = cp.compoundKey
            val nameColumnLocals = cp.localMap()
            val nameColumnModifier = ModifierMaterializer.materialize(cp, element)
            cp.beginNode()
            if (cp.inserting) {
                cp.createNode(constructor)
            } else {
                cp.useNode()
            }
            StateFactory.setNode(cp, nameColumnPolicy, setPolicy)
            StateFactory.setNode(cp, nameColumnLocals, setLocals)
            if (cp.inserting || cp.rememberedValue() != nameColumnKey) {
                v1_2.w(nameColumnKey, cp, nameColumnKey, setKey)
            }
            StateFactory.setNode(cp, nameColumnModifier, setModifier)
            val nameRowPolicy = RowPolicies.measurePolicy(rowArrangement, verticalCenter, cp, 48)
            val nameRowKey = cp.compoundKey
            val nameRowLocals = cp.localMap()
            val nameRowModifier = ModifierMaterializer.materialize(cp, root)
            cp.beginNode()
            if (cp.inserting) {
                cp.createNode(constructor)
            } else {
                cp.useNode()
            }
            StateFactory.setNode(cp, nameRowPolicy, setPolicy)
            StateFactory.setNode(cp, nameRowLocals, setLocals)
            if (cp.inserting || cp.rememberedValue() != nameRowKey) {
                v1_2.w(nameRowKey, cp, nameRowKey, setKey)
            }
            StateFactory.setNode(cp, nameRowModifier, setModifier)
            if (!(1.0f > 0.0)) {
                Require.fail("invalid weight; must be greater than zero")
            }
            // fullName's group (256) shifted right by 6 becomes 4. The weight element lets the
            // name take the width that is left in the row.
            Z0_2.b(
                fullName, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), 0L, 0L,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, (cp.consume(typographyLocal) as a1_2).d, cp,
                (dirty shr 6) and 0xe, 0, 65532
            )
            // raceTime's group (131072) shifted right by 15 becomes 4.
            Z0_2.b(
                raceTime, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (cp.consume(typographyLocal) as a1_2).g, cp, (dirty shr 15) and 0xe, 0, 65534
            )
            // Closes the name row. The details section that follows is placed directly in the name
            // column.
            cp.endGroup(true)
            // The details lambda key stays fixed across recompositions, and the lambda is rebuilt
            // from the current participant, tracking, colour, race state and detail texts. The
            // flags carry showDetails' group.
            s1_2.d(
                showDetails, null, null, null,
                ComposableLambdas.create(
                    1693022266,
                    ParticipantDetails(
                        participant, trackingInfo, detailColor, raceState, showTracking, secondaryDetail, primaryDetail
                    ),
                    cp
                ),
                cp, (shifted18 and 0xe) or 0x6000
            )
            // These two calls close the name column and then the row. The spacer and the last
            // element are then placed in the outer column.
            cp.endGroup(true)
            cp.endGroup(true)
            // Reuses `strokeWidth` (2) as the spacer size.
            Spacers.space(cp, androidx.compose.foundation.layout.a_2.i(root, strokeWidth))
            y1_2.a(
                null, ColorOps.copy((cp.consume(colorsLocal) as androidx.compose.material.z_2).c(), 0.12f, 14),
                0.0f, 0.0f, cp, 0, 13
            )
            // Closes the outer column opened at the start of the compose path.
            cp.endGroup(true)
        }
        val scope = cp.endRestartGroup()
        if (scope != null) {
            scope.block = ParticipantCardRestarter(
                onClick, initials, fullName, rank, profileImageUrl, raceTime, showDetails, progress, progressColor,
                trackingInfo, primaryDetail, secondaryDetail, badgeRes, badgeColor, detailColor, participant,
                raceState, showTracking, changed
            )
        }
    }

    /** Displays a weather alert banner with an icon and the severity's text. */
    @JvmStatic
    fun weatherAlertBanner(
        modifier: UiModifier,
        iconRes: Int,
        alertSeverity: WeatherAlertSeverity,
        composer: ComposeHost,
        changed: Int,
    ) {
        val cp = composer as ComposeHostImpl
        cp.beginRestartGroup(1289496973)
        // Three groups: modifier, iconRes, and severity compared by ordinal. Two enum values at
        // the same position would count as unchanged.
        val dirty = changed or (if (cp.changed(modifier)) 4 else 2) or (if (cp.changed(iconRes)) 32 else 16) or
            (if (cp.changed(alertSeverity.ordinal)) 256 else 128)
        // 146 is 0x92 under mask 0x93: bit 0 clear and every "unchanged" bit set. A new severity
        // sets 256 instead of 128 and forces the body to run.
        if ((dirty and 0x93) == 146 && cp.skipping()) {
            cp.skipToEnd()
        } else {
            // The label is looked up from the severity's string resource on each composition that
            // is not skipped, then passed with the icon into the banner content lambda.
            val label = StringResources.resolve(cp, alertSeverity.stringRes)
            s1_2.b(
                modifier, null, 0L, null, 0.0f,
                ComposableLambdas.create(-1267330576, AlertContent(iconRes, label), cp),
                cp, (dirty and 0xe) or 0x180000, 62
            )
        }
        val scope = cp.endRestartGroup()
        if (scope != null) {
            // The restarter receives the caller's original `changed`, so a restart recomputes the
            // dirty bits the same way.
            scope.block = AlertBannerRestarter(modifier, iconRes, alertSeverity, changed, 1)
        }
    }

    /** Returns a range with both ends unset (-1). */
    @JvmStatic
    fun unsetRange(): Span = Span(-1L, -1L)

    /**
     * Builds settings from the given values. Bit 1 of [mask] replaces [ttlSeconds] with -1,
     * bit 2 replaces [backOffExp] with -1, and bit 4 clears the flag.
     */
    @JvmStatic
    fun createWithDefaults(
        mask: Int,
        ttlSeconds: Long,
        backOffExp: Long,
    ): SpanSettings = SpanSettings(
        if ((mask and 1) != 0) -1L else ttlSeconds,
        if ((mask and 2) != 0) -1L else backOffExp,
        (mask and 4) == 0,
    )

    /** Blocks the current thread until the task completes and returns its result. */
    @JvmStatic
    fun awaitTask(task: PendingTask): Any? {
        // Thread checks come first, so even an already-completed task cannot be awaited on the
        // main thread or on the thread with the checked name.
        Guard.notMainThread("Must not be called on the main application thread")
        val looper = Looper.myLooper()
        if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
        Guard.notNull(task, "Task must not be null")
        // Fast path: an already-completed task is unpacked at once, with no listener registration.
        if (task.completed()) {
            return getTaskResult(task)
        }
        val listener = AwaitListener()
        val executor = TaskRunners.direct
        // The same listener is added for success, failure and, through the entry below,
        // cancellation, using the direct executor. The listeners must be in place before waiting,
        // or nothing would release the latch.
        task.addSuccessListener(executor, listener)
        task.addFailureListener(executor, listener)
        val entry = CancelListenerEntry(executor, listener)
        task.listeners.add(entry)
        task.flushIfComplete()
        // Waits without a timeout. The result is then read through `getTaskResult`, so a cancelled
        // task throws `CancellationException` and a failed one throws `ExecutionException`.
        listener.latch.await()
        return getTaskResult(task)
    }

    /**
     * Waits for the completion of the task with a specified timeout.
     * If the task does not complete within the specified timeout, a TimeoutException is thrown.
     */
    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun awaitTaskWithTimeout(task: PendingTask, timeout: Long, unit: TimeUnit): Any? {
        Guard.notMainThread("Must not be called on the main application thread")
        val looper = Looper.myLooper()
        if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
            throw IllegalStateException("Must not be called on GoogleApiHandler thread.")
        }
        Guard.notNull(task, "Task must not be null")
        Guard.notNull(unit, "TimeUnit must not be null")
        if (task.completed()) {
            return getTaskResult(task)
        }
        val listener = AwaitListener()
        val executor = TaskRunners.direct
        task.addSuccessListener(executor, listener)
        task.addFailureListener(executor, listener)
        val entry = CancelListenerEntry(executor, listener)
        task.listeners.add(entry)
        task.flushIfComplete()
        // `await` returns false when the time runs out, and that becomes `TimeoutException`. The
        // registered listeners are not removed here.
        if (!listener.latch.await(timeout, unit)) {
            throw TimeoutException("Timed out waiting for Task")
        }
        return getTaskResult(task)
    }

    @JvmStatic
    fun submitTask(executor: Executor, task: Callable<*>): PendingTask {
        Guard.notNull(executor, "Executor must not be null")
        val pending = PendingTask()
        executor.execute(com.google.common.util.concurrent.d_2(14, pending, task))
        return pending
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // A null argument does nothing. Runtime exceptions are rethrown. Checked exceptions, such
        // as `IOException`, are swallowed. Errors are not caught and propagate.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (ex: RuntimeException) {
                throw ex
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    @JvmStatic
    fun drawableToBitmap(
        drawable: Drawable,
        bitmapConfig: Bitmap.Config?,
        size: TargetSize,
        scale: Scale,
        allowInexactSize: Boolean,
    ): Bitmap {
        // Fast path for bitmap drawables. The existing bitmap is returned, not copied, when its
        // config matches and either inexact sizes are allowed or the scale multiplier comes out at
        // exactly 1.0.
        if (drawable is BitmapDrawable) {
            val ret = drawable.bitmap
            // Hardware configs, and a null config, fall back to ARGB_8888, because the drawing
            // path below uses a software `Canvas`.
            val config = if (bitmapConfig != null && !BitmapConfigs.isHardware(bitmapConfig)) {
                bitmapConfig
            } else {
                Bitmap.Config.ARGB_8888
            }
            if (ret.config == config) {
                if (allowInexactSize) {
                    return ret
                }
                // The destination size is packed into one Long, with width in the high 32 bits and
                // height in the low 32. Example: 200x100 is `(200L shl 32) or 100`.
                val dstSize = SizeMath.dstSize(ret.width, ret.height, size, scale, TargetSize.original)
                if (SizeMath.multiplier(
                        ret.width, ret.height, (dstSize shr 32).toInt(), (dstSize and 0xffffffffL).toInt(), scale
                    ) == 1.0
                ) {
                    return ret
                }
            }
        }
        // `mutate` is called so the bounds changes below do not touch state shared with other
        // drawables from the same source.
        val drawable1 = drawable.mutate()
        // Non-positive intrinsic sizes fall back to 512 pixels on that axis.
        val widthPx = DrawableSizes.widthOf(drawable1)
            .takeIf { it > 0 } ?: 512
        val heightPx = DrawableSizes.heightOf(drawable1)
            .takeIf { it > 0 } ?: 512
        val dstSize = SizeMath.dstSize(widthPx, heightPx, size, scale, TargetSize.original)
        val multiplier = SizeMath.multiplier(
            widthPx, heightPx, (dstSize shr 32).toInt(), (0xffffffffL and dstSize).toInt(), scale
        )
        // Both sides use one multiplier, so the aspect ratio is kept up to rounding. Example:
        // 100x60 with multiplier 1.5 gives 150x90.
        val outWidth = (widthPx * multiplier).roundToInt()
        val outHeight = (multiplier * heightPx).roundToInt()
        val ret = Bitmap.createBitmap(
            outWidth, outHeight,
            if (bitmapConfig == null || BitmapConfigs.isHardware(bitmapConfig)) Bitmap.Config.ARGB_8888 else bitmapConfig
        )
        // `getBounds` returns the drawable's own rect, which `setBounds` changes in place. The
        // four edges are therefore copied into locals before the bounds are overwritten, and
        // restored after drawing.
        val previousBounds = drawable1.bounds

        val oldLeft = previousBounds.left
        val oldTop = previousBounds.top
        val oldRight = previousBounds.right
        val oldBottom = previousBounds.bottom
        drawable1.setBounds(0, 0, outWidth, outHeight)
        drawable1.draw(Canvas(ret))
        drawable1.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        return ret
    }

    @JvmStatic
    fun toLongArray(value: Serializable?): LongArray? {
        // An `IntArray` is widened into a new `LongArray`. A `LongArray` is returned as the same
        // instance, so changes through the result affect the caller's array. Any other value, or
        // null, gives null.
        return when (value) {
            is IntArray -> LongArray(value.size) { i -> value[i].toLong() }
            is LongArray -> value
            else -> null
        }
    }

    @JvmStatic
    fun createFeaturedViewHolder(parent: ViewGroup, createCoverArt: Function1<*, *>): FeaturedUpdateViewHolder {
        val rootView = v1_2.j(parent, R.layout.item_update_featured, parent, false)
        var missingId = R.id.card
        if (ViewLookup.findChild(R.id.card, rootView) as CardView? != null) {
            missingId = R.id.featuredTag
            if (ViewLookup.findChild(R.id.featuredTag, rootView) as TextView? != null) {
                missingId = com.davemorrissey.labs.subscaleview.R.id.image
                val image = ViewLookup.findChild(com.davemorrissey.labs.subscaleview.R.id.image, rootView) as ImageView?
                if (image != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewLookup.findChild(R.id.subtitle, rootView) as TextView?
                    if (subtitle != null) {
                        missingId = com.davemorrissey.labs.subscaleview.R.id.time
                        val time = ViewLookup.findChild(com.davemorrissey.labs.subscaleview.R.id.time, rootView) as TextView?
                        if (time != null) {
                            missingId = com.davemorrissey.labs.subscaleview.R.id.title
                            val title =
                                ViewLookup.findChild(com.davemorrissey.labs.subscaleview.R.id.title, rootView) as TextView?
                            if (title != null) {
                                val layout = rootView as ConstraintLayout
                                val binding = ItemBinding(layout, image, subtitle, time, title, 14)
                                return FeaturedUpdateViewHolder(binding, createCoverArt)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Packs constraints, limiting the width bounds so that they fit next to the height bounds.
     */
    @JvmStatic
    fun computeWidthSizeKey(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        // The width limit shrinks as the height needs more bits, so both fit in one packed key.
        // Height below 8191 allows 262142. Height in 8191..32766 allows 65534. Height in
        // 32767..65534 allows 32766. Larger heights allow 8190. Example: maxHeight 10000 caps
        // maxWidth 100000 at 65534.
        var widthLimit = 262142
        val boundedMinHeight = Math.min(minHeight, 262142)
        val boundedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
        // When maxHeight is unbounded, the limit is chosen from minHeight instead. Unbounded
        // maxima stay `Int.MAX_VALUE`, and everything else is capped.
        val heightForLimit = if (boundedMaxHeight == Int.MAX_VALUE) boundedMinHeight else boundedMaxHeight
        if (heightForLimit >= 8191) {
            if (heightForLimit < 32767) {
                widthLimit = 65534
            } else if (heightForLimit < 65535) {
                widthLimit = 32766
            } else {
                // A height of 262143 or more is reported through `invalidSize` before the smallest
                // width limit is applied.
                if (heightForLimit >= 262143) {
                    ConstraintPacking.invalidSize(heightForLimit)
                }
                widthLimit = 8190
            }
        }
        val boundedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
        return ConstraintPacking.pack(Math.min(widthLimit, minWidth), boundedMaxWidth, boundedMinHeight, boundedMaxHeight)
    }

    /**
     * Packs constraints, limiting the height bounds so that they fit next to the width bounds.
     */
    @JvmStatic
    fun computeHeightSizeKey(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        // This mirrors `computeWidthSizeKey` with the axes swapped. Width picks the height limit
        // from the same thresholds. Example: maxWidth 40000 caps maxHeight at 32766.
        var heightLimit = 262142
        val boundedMinWidth = Math.min(minWidth, 262142)
        val boundedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
        val widthForLimit = if (boundedMaxWidth == Int.MAX_VALUE) boundedMinWidth else boundedMaxWidth
        if (widthForLimit >= 8191) {
            if (widthForLimit < 32767) {
                heightLimit = 65534
            } else if (widthForLimit < 65535) {
                heightLimit = 32766
            } else {
                // A width of 262143 or more is reported through `invalidSize` before the 8190
                // height limit is applied.
                if (widthForLimit >= 262143) {
                    ConstraintPacking.invalidSize(widthForLimit)
                }
                heightLimit = 8190
            }
        }
        val boundedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
        return ConstraintPacking.pack(boundedMinWidth, boundedMaxWidth, Math.min(heightLimit, minHeight), boundedMaxHeight)
    }

    /**
     * Creates a failed task.
     */
    @JvmStatic
    fun failedTask(throwable: Exception): PendingTask {
        // The exception is stored as given. `getTaskResult` later wraps it in `ExecutionException`
        // for callers.
        val task = PendingTask()
        task.fail(throwable)
        return task
    }

    /**
     * Creates a completed task.
     */
    @JvmStatic
    fun completedTask(result: Any?): PendingTask {
        // The result may be null and is stored as given.
        val task = PendingTask()
        task.succeed(result)
        return task
    }

    /**
     * Retrieves the functions plugin installed on the given client.
     *
     * @throws IllegalStateException If the functions plugin is not installed or not of type [FunctionsPlugin].
     */
    @JvmStatic
    fun getFunctionsPlugin(client: ApiClient): FunctionsPlugin {
        // Only `ApiClientImpl` is accepted, and any other client throws `ClassCastException`. The
        // plugin is looked up under the key "functions". The safe cast turns a wrong type into
        // null, so a missing plugin and a wrong type produce the same message.
        val attributes = (client as ApiClientImpl).pluginAttributes
        val plugin = attributes.entries.get("functions") as? FunctionsPlugin
        if (plugin == null) {
            throw IllegalStateException(
                "Plugin functions not installed or not of type " + FunctionsPlugin::class.simpleName +
                    ". Consider installing " + FunctionsPlugin::class.simpleName + " within your SupabaseClientBuilder"
            )
        }
        return plugin
    }

    /**
     * Creates an empty, timestamped PNG file in the application's cache directory.
     */
    @JvmStatic
    fun createImageCacheFile(): File {
        // The timestamp has one-second resolution in the system time zone, so two calls within the
        // same second produce the same name.
        val timeStamp = LocalDateTime.ofInstant(Date().toInstant(), ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))

        val imageFileName = "IMG_" + timeStamp + ".png"

        val cacheDir = context.cacheDir

        val file = File(cacheDir, imageFileName)
        // The Boolean result of `createNewFile` is not checked, so an existing file with this name
        // is returned as it is. I/O failures throw `IOException` to the caller.
        file.createNewFile()
        return file
    }

    /**
     * Retrieves a content URI for a given file through the app's file provider.
     */
    @JvmStatic
    fun getFileUri(file: File): Uri {
        // The authority is the package name followed by ".fileprovider". The file must be inside a
        // path configured for that provider, or `getUriForFile` throws `IllegalArgumentException`.
        val appContext = context
        return FileProvider.getUriForFile(
            appContext,
            appContext.packageName + ".fileprovider",
            file
        )
    }

    @JvmStatic
    fun instantiateGlideModule(className: String): OkHttpGlideModule {
        // A missing class throws `IllegalArgumentException`. Constructor failures are wrapped by
        // `throwModuleInstantiationError`. A class that loads but is not the expected module type
        // throws `RuntimeException`. `getDeclaredConstructor` needs a no-argument constructor.
        val clazz: Class<*> = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        val module: Any = try {
            clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwModuleInstantiationError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwModuleInstantiationError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwModuleInstantiationError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwModuleInstantiationError(clazz, e)
        }
        if (module !is OkHttpGlideModule) {
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }
        return module
    }

    /** Remembers a saveable feature state built from the given configuration. */
    @JvmStatic
    fun rememberFeatureState(
        featuresDisabled: FeatureConfig,
        composer: ComposeHost,
        changed: Int,
        defaults: Int,
    ): FeatureState {
        // Bit 1 of `defaults` sets `isActive`. Bit 2 replaces the given configuration with the
        // fallback default. The inputs array acts as the key set for the saveable state, with the
        // chosen configuration in two positions.
        val configSource: FeatureSource = featuresDisabled
        val cp = composer as ComposeHostImpl
        cp.beginReplaceGroup(548106648)
        val isActive: Boolean = (defaults and 1) != 0
        val percent = if ((defaults and 2) != 0) FeatureDefaults.fallback else configSource
        val inputs = arrayOfNulls<Any>(5)
        val easing = FeatureDefaults.easing
        val spec = SpecFactory.springWithDefaults(0.0f, 7, null)
        inputs[0] = isActive
        inputs[1] = percent
        inputs[2] = percent
        inputs[3] = easing
        inputs[4] = spec
        cp.beginReplaceGroup(1014947885)
        // Bits 1 to 3 of `changed` are treated as isActive's group, using the same "xor 6 > 4 or
        // == 4" test as the other helpers.
        val activeBits = (changed and 0xe) xor 6
        val saverInvalid = ((activeBits > 4 && cp.changed(isActive)) || (changed and 6) == 4) or cp.changed(percent) or
            cp.changed(easing) or cp.changed(spec)
        var saverSlot = cp.rememberedValue()
        val empty = ComposeHostDefaults.empty
        // The saver is rebuilt whenever isActive, the configuration, the easing or the spring spec
        // changes. Its restore side is built from these same values.
        if (saverInvalid || saverSlot === empty) {
            val save = StateSaveFunction(11, 0.toByte())
            val restore = FeatureRestorer(isActive, percent, percent, easing, spec)
            saverSlot = SaverImpl(save, restore)
            cp.updateRememberedValue(saverSlot)
        }
        val saver = saverSlot as StateSaver
        cp.endGroup(false)
        cp.beginReplaceGroup(1014956690)
        val activeChanged = (activeBits > 4 && cp.changed(isActive)) || (changed and 6) == 4
        // The initializer check uses instance comparison for the configuration, easing and spec,
        // so a new but equal object still rebuilds it.
        val initInvalid = cp.changedInstance(percent) or activeChanged or cp.changedInstance(percent) or
            cp.changedInstance(easing) or cp.changedInstance(spec)
        var initSlot = cp.rememberedValue()
        if (initInvalid || initSlot === empty) {
            initSlot = FeatureInitializer(isActive, percent, percent, spec)
            cp.updateRememberedValue(initSlot)
        }
        val initializer = initSlot as Function0<*>
        cp.endGroup(false)
        // The saveable store receives the inputs, saver and initializer. The result is cast to
        // `FeatureState`. The outer replace group opened at the start is closed only after this
        // call.
        val state = SaveableStore.remember(inputs, saver, initializer, cp, 0, 4) as FeatureState
        cp.endGroup(false)
        return state
    }

    /**
     * Applies a graphics layer with the given value to the modifier; 0 leaves it unchanged.
     */
    @JvmStatic
    fun UiModifier.applyGraphicsLayer(
        degree: Float,
    ): UiModifier {
        // A degree of exactly 0 returns the receiver unchanged and adds no layer. Any other value,
        // including -0.0 compared as equal to 0, follows the same rule.
        if (degree == 0f) {
            return this
        }
        return androidx.compose.ui.graphics.a_2.b(this, 0.0f, 0.0f, degree, null, false, 130815)
    }

    /**
     * Stores each participant in turn.
     */
    @JvmStatic
    suspend fun forEachParticipantSuspend(
        api: ParticipantRepository,
        participants: List<Participant>,
    ) {
        // Participants are processed one at a time, and each store finishes before the next
        // begins. An exception stops the loop, leaving earlier participants already stored.
        for (participant in participants) {
            processParticipantSuspend(api, participant)
        }
    }

    /**
     * Updates the stored copy of a participant if one exists, otherwise stores it as new.
     */
    @JvmStatic
    suspend fun processParticipantSuspend(
        api: ParticipantRepository,
        participant: Participant,
    ) {
        // Looks the participant up by id. A stored record is replaced with an entity copied field
        // by field from the incoming participant, and an unknown id is stored as new.
        val existNow = api.findStored(participant.id)
        if (existNow != null) {
            val updated = ParticipantEntity(
                participant.id, participant.age, participant.gender, participant.virtualId, participant.categoryId,
                participant.appearedCategoryId, participant.nfcId, participant.localNumber, participant.time,
                participant.progress, participant.status, participant.roundtrip, participant.hasFinished,
                participant.bibNumber, participant.fullName, participant.flag, participant.captainBibNumber,
                participant.position, participant.teamName, participant.allowLiveTracking
            )
            val database = api.database
            val updateCall = r0_2(29, api, updated, false)
            // Run directly inside an open transaction, otherwise on the database's query context
            if (database.isOpen() && database.inTransaction()) {
                // Inside an open transaction, the update runs on the caller's current context.
                // Otherwise it runs under a context built from the caller's context, the query
                // dispatcher key and the database. Both paths execute the same `updateCall`.
                updateCall.call()
            } else {
                CoroutineHelpers.withContext(v1_2.i(coroutineContext, QueryDispatchers.key, database)) {
                    updateCall.call()
                }
            }
        } else {
            api.storeNew(participant)
        }
    }

    /**
     * Starts [function] on [receiver] without dispatching and completes [dispatcherType] with its result.
     * Returns COROUTINE_SUSPENDED while the function is still running.
     */
    @JvmStatic
    fun runCoroutineWithDispatch(
        dispatcherType: ScopedJob,
        nonDefault: Boolean,
        receiver: ScopedJob,
        function: Function2<Any?, Any?, Any?>,
    ): Any? {
        // Runs the function at once on the current thread. Continuation-based functions are
        // invoked directly, and other function types go through a separate starter. Any throwable
        // other than `DispatchException` becomes a `FailedCompletion` result instead of
        // propagating.
        val result: Any? = try {
            if (function !is ContinuationBase) {
                com.bumptech.glide.c_2.A(function, receiver, dispatcherType)
            } else {
                function.invoke(receiver, dispatcherType)
            }
        } catch (e: DispatchException) {
            // A dispatch failure first completes the job with its cause and then rethrows that
            // cause to the caller.
            val cause = e.a
            dispatcherType.completeWith(FailedCompletion(cause, false))
            throw cause
        } catch (e: Throwable) {
            FailedCompletion(e, false)
        }
        val suspended = COROUTINE_SUSPENDED
        if (result !== suspended) {
            // The job is completed once with the result. If it is still waiting for its children,
            // the method falls through and returns `COROUTINE_SUSPENDED`.
            val state = dispatcherType.completeOnce(result)
            if (state !== CoroutineHelpers.completingWaitingChildren) {
                dispatcherType.afterUndispatchedCompletion()
                if (state is FailedCompletion) {
                    // When `nonDefault` is false and the failure is this same job's own timeout
                    // cancellation, the body's result wins. A failed body rethrows its cause, and
                    // a successful one is returned.
                    if (!nonDefault) {
                        val cause = state.cause
                        if (cause is TimeoutCancellationException && cause.a === dispatcherType) {
                            if (result is FailedCompletion) {
                                throw result.cause
                            }
                            return result
                        }
                    }
                    throw state.cause
                }
                // In every other finished case, a failure throws its cause and a success returns
                // the unboxed state.
                return CoroutineHelpers.unbox(state)
            }
        }
        return suspended
    }
}
