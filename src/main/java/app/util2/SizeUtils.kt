/*
 * Gathers unrelated helpers in one object. Two synchronized methods load, merge and save persisted
 * app events. Other methods parse Vorbis comment headers and comments, and query trace counters
 * and trace tags, falling back to reflection below API 29 and caching the looked-up methods in the
 * object's fields. The Compose functions share one protocol: each opens a restart group, folds
 * per-argument change bits into a dirty mask, skips the body when nothing changed and otherwise
 * emits nodes, then stores a restart lambda that calls it again with the same arguments. The rest
 * covers contact lookup, single coroutine context elements, animator sets, descriptor walks,
 * buffer sniffing and bit packing of 64-bit unit values; isTraceTagEnabled fills traceTagApp,
 * which traceCounter then passes on older platforms.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.util.Base64
import android.util.Log
import android.view.MotionEvent

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.Z0_2
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.ui.text.J_2
import androidx.compose.ui.unit.LayoutDirection

import animation.AnimationSpecs

import appevents.AppEventCollection

import binary.BinaryVersion

import buffers.Buffer

import builtins.BuiltInChecks

import callbacks.ClickCallback
import callbacks.ContextFoldOperation
import callbacks.EmptyCallback
import callbacks.HapticCallback
import callbacks.IndexedLambda

import clip.ClipModifiers

import colors.ThemeColors

import colorspace.ColorSpaces

import com.google.android.exoplayer2.ParserException
import com.google.android.gms.internal.play_billing.v1_2

import compat.ContextHelper

import contacts.ContactDisplay
import contacttypes.ContactType

import decay.DecaySpecs

import descriptorimpl.ValueParameterImpl

import descriptors.CallableDescriptor
import descriptors.ClassDescriptor

import ext.UiExtensions

import extractor.VorbisCommentHeader

import flac.PictureFrame

import font.FontWeights

import geometry.GeometryHelpers

import graphics.Colors
import graphics.GraphicsDefaults
import graphics.LinearGradient

import haptics.HapticFeedback

import app.display.RaceHighlight

import images.RemoteImage

import java.io.DataInputStream
import java.io.EOFException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections

import javascopes.StaticScope

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

import labels.LabeledValueRestartLambda

import lambdas.ComposableLambda
import lambdas.ComposableLambdas

import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.PaddingInsets

import logging.AppLog

import math.Interpolation

import metadata.Metadata

import nestedscroll.NestedScrollConnection

import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

import overscroll.OverscrollEffect
import overscroll.OverscrollEffects

import pager.PageSize
import pager.PageSizes
import pager.PagerRestartLambda
import pager.PagerScrollConnection
import pager.PagerSnapPosition
import pager.PagerState

import platform.CompositionLocals

import racecards.CardRestartLambda
import racecards.ContentLayoutLambda
import racecards.HighlightBoxRestartLambda
import racecards.HighlightContentLambda
import racecards.RaceCardContentLambda
import racecards.RaceCardRestartLambda
import racecards.RaceHeaderDetailsLambda
import racecards.RaceHeaderRestartLambda
import racecards.RaceHeaderTitleLambda
import racecards.TitleBoxRestartLambda

import resolve.DescriptorKinds
import resolveext.DescriptorUtils

import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Updater

import safety.CrashShield

import shape.Shapes

import snapping.SnapFlingBehavior
import snapping.SnapPosition

import snapprovider.SnapLayoutInfoProvider

import text.OutlinedText

import textstyle.OutlineDefaults
import textstyle.TextOutline

import theme.AppColors
import theme.ThemeLocals

import tickets.TicketItemViewOwner

import tracing.TraceApi29

import ui.Alignments
import ui.ComposedModifier
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import ui.VerticalAlignment

import unit.Density
import unit.TextUnitType
import unit.TextUnits
import unit.UnitErrors

import util.Logs
import util.ParsableByteArray

import vorbiscomment.VorbisComment

object SizeUtils {
    const val DEFAULT_FLAGS = 0
    const val DEFAULT_MODE = 0
    const val DEFAULT_STATE = 0
    /**
     * Loaded by reflection in isTraceTagEnabled below API 29; it stays 0 until that runs, and
     * traceCounter passes whatever it holds at the time.
     */
    var traceTagApp: Long = 0
    /**
     * Looked up on the first pre-Q traceCounter call and kept, so getMethod runs only once; on API
     * 29 and later it stays null.
     */
    var traceCounterMethod: Method? = null
    /**
     * Filled in the same step as traceTagApp; its null state is what tells isTraceTagEnabled to
     * perform the lookup.
     */
    var isTagEnabledMethod: Method? = null
    var mainActivity: MainActivity? = null

    @Synchronized
    fun persistEvent(key: EventKey, event: EventBatch) {
        if (CrashShield.isDisabled(SizeUtils::class.java)) return
        try {
            val persistedEvents = AppHelpers.loadPersistedEvents()
            persistedEvents.addEvents(key, event.eventsToPersist())
            AppHelpers.savePersistedEvents(persistedEvents)
        } catch (t: Throwable) {
            CrashShield.handle(SizeUtils::class.java, t)
        }
    }

    @Synchronized
    fun persistEvents(eventsToPersist: AppEventCollection) {
        if (CrashShield.isDisabled(SizeUtils::class.java)) return
        try {
            val persistedEvents = AppHelpers.loadPersistedEvents()
            val iter: MutableIterator<*> = eventsToPersist.keySet().iterator()

            while (iter.hasNext()) {
                val event = iter.next() as EventKey
                // A key whose value is missing throws here; the catch hands it to CrashShield, and
                // because saving comes after the loop, nothing from the batch is written.
                val events: EventBatch = eventsToPersist.get(event) ?: error("Required value was null.")

                persistedEvents.addEvents(event, events.eventsToPersist())
            }
            AppHelpers.savePersistedEvents(persistedEvents)
        } catch (t: Throwable) {
            CrashShield.handle(SizeUtils::class.java, t)
        }
    }

    /**
     * Reads a big-endian Int count, then that many big-endian Ints as version parts. Bytes 00 00
     * 00 02, 00 00 00 01, 00 00 00 04 give BinaryVersion(1, 4). A count of 0 or below makes an
     * empty range and no parts; a stream that ends early throws EOFException from DataInputStream
     * to the caller.
     */
    fun readMetadataVersion(stream: InputStream): BinaryVersion {
        val dataStream = DataInputStream(stream)
        val versionNumbers = (1..dataStream.readInt()).map { dataStream.readInt() }.toIntArray()
        return BinaryVersion(*versionNumbers)
    }

    /**
     * Parses a header whose fields are little-endian 32-bit lengths, each followed by string
     * bytes: a vendor string, then a comment count, then each comment. Every malformed case raises
     * a ParserException through ParserException.a, and the framing bit is checked only when
     * hasMetadataHeader is true.
     */
    fun readVorbisCommentHeader(header: ParsableByteArray, isFirstPage: Boolean, hasMetadataHeader: Boolean): VorbisCommentHeader {
        // On the first page, the 7-byte type-and-'vorbis' prefix must be present; quiet false
        // makes checkVorbisHeader throw instead of returning false.
        if (isFirstPage) {
            checkVorbisHeader(3, header, false)
        }
        // The vendor string is read only to move past it; its value is discarded.
        header.readString(header.readLittleEndianUnsignedInt().toInt(), com.google.common.base.i_2.c)
        val commentCount = header.readLittleEndianUnsignedInt()
        // Each comment needs at least its 4-byte length field, so a count above bytesLeft/4 cannot
        // fit, and rejecting it here keeps a huge count from sizing the array. With 20 bytes left,
        // a count of 6 fails because 6 > 5.
        if (commentCount > header.bytesLeft() / 4L) {
            throw ParserException.a(null, "invalid comment count: " + commentCount)
        }
        val comments = arrayOfNulls<String>(commentCount.toInt())
        // i is a Long because commentCount is, hence the toInt() for the array index.
        for (i in 0 until commentCount) {
            comments[i.toInt()] = header.readString(header.readLittleEndianUnsignedInt().toInt(), com.google.common.base.i_2.c)
        }
        // The low bit of the byte after the last comment is the framing bit, and it must be 1.
        if (hasMetadataHeader && (header.readUnsignedByte() and 1) == 0) {
            throw ParserException.a(null, "framing bit expected to be set")
        }

        // The loop filled every slot, so the array holds no nulls when it is cast.
        return VorbisCommentHeader(1, comments as Array<String>)
    }

    /**
     * Consumes up to seven bytes: one header-type byte, then the six ASCII letters of 'vorbis'.
     * With quiet true each failure returns false; otherwise it throws a ParserException naming the
     * problem.
     */
    fun checkVorbisHeader(expectedHeaderType: Int, header: ParsableByteArray, quiet: Boolean): Boolean {
        if (header.bytesLeft() < 7){
            return if (quiet) {
                false
            } else {
                throw ParserException.a(null, "too short header: " + header.bytesLeft())
            }
        }

        // On a mismatch the expected type is shown in hex, so type 3 reads 'expected header type
        // 3' and 16 would read '10'.
        if (header.readUnsignedByte() != expectedHeaderType) {
            return if (quiet) {
                false
            } else {
                throw ParserException.a(null, "expected header type " + Integer.toHexString(expectedHeaderType))
            }
        }

        // The && chain stops at the first byte that differs, so after a failure the read position
        // is left somewhere inside the six letters, not back at the start.
        if (header.readUnsignedByte() == 'v'.code && header.readUnsignedByte() == 'o'.code && header.readUnsignedByte() == 'r'.code
                && header.readUnsignedByte() == 'b'.code && header.readUnsignedByte() == 'i'.code && header.readUnsignedByte() == 's'.code) {
            return true
        } else {
            return if (quiet) {
                false
            } else {
                throw ParserException.a(null, "expected characters 'vorbis'")
            }
        }
    }

    /**
     * Turns 'KEY=value' strings into metadata entries. METADATA_BLOCK_PICTURE values are decoded
     * from Base64 into a PictureFrame, and every other pair becomes a VorbisComment. Malformed
     * items are logged and skipped rather than failing the whole list.
     */
    fun parseVorbisComments(comments: List<String>): Metadata? {
        val entries = ArrayList<Any?>()
        for (i in comments.indices) {
            val comment = comments[i]
            // limit 2 splits at the first '=' only, so 'TITLE=a=b' gives key TITLE and value
            // 'a=b'; a string with no '=' gives one part and lands in the warning branch.
            val keyAndValue = comment.split("=", limit = 2)
            if (keyAndValue.size != 2) {
                Logs.warn("VorbisUtil", "Failed to parse Vorbis comment: " + comment)
            } else if (keyAndValue[0] == "METADATA_BLOCK_PICTURE") {
                try {
                    val pictureData = Base64.decode(keyAndValue[1], Base64.DEFAULT)
                    entries.add(PictureFrame.fromPictureBlock(ParsableByteArray(pictureData)))
                } catch (e: RuntimeException) {
                    // Base64.decode reports bad input with IllegalArgumentException, a
                    // RuntimeException, so both bad Base64 and a bad picture block end up here and
                    // are skipped.
                    Logs.warnWithCause("VorbisUtil", "Failed to parse vorbis picture", e)
                }
            } else {
                entries.add(VorbisComment(keyAndValue[0], keyAndValue[1]))
            }
        }
        // When nothing usable is found, including for an empty input list, the result is null
        // rather than an empty Metadata.
        return if (entries.isEmpty()) null else Metadata(entries)
    }

    /**
     * Publishes a named integer counter to system tracing. On API 29 and later it goes through
     * TraceApi29; below that, Trace.traceCounter is hidden, so it is looked up by reflection once
     * and cached.
     */
    fun traceCounter(value: Int, name: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) TraceApi29.setCounter(value, truncateTraceName(name))
        else {
            val truncatedName = truncateTraceName(name)
            try {
                if (traceCounterMethod == null) {
                    traceCounterMethod = Trace::class.java.getMethod("traceCounter", java.lang.Long.TYPE, String::class.java, Integer.TYPE)
                }

                // The method is static, so the receiver is null. traceTagApp is loaded only by
                // isTraceTagEnabled; if that has not run yet, 0 is passed as the tag.
                traceCounterMethod!!.invoke(null, traceTagApp, truncatedName, value)

            } catch (e: Exception) {
                // logReflectionError rethrows an InvocationTargetException's cause, so only lookup
                // and access failures are merely logged here.
                logReflectionError("traceCounter", e)
            }
        }
    }

    /**
     * Clamps the name to 127 characters; a 200-character name keeps characters 0 to 126. Both
     * traceCounter paths call it.
     */
    fun truncateTraceName(name: String): String {
        if(name.length <= 127) return name
        return name.substring(0, 127)
    }

    // Starts the tracking service only while the app process is in the foreground.
    fun startGpsTrackingService(context: Context) {
        // getMyMemoryState fills this object with the calling process's state, including the
        // importance checked next.
        val processInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(processInfo)
        if (processInfo.importance != 100) {
            return
        }
        AppLog.tree.info("GpsTrackingService is starting")
        val intent = Intent(context, GpsTrackingService::class.java)
        // From API 26 on, a service started from an app that may be in the background needs
        // startForegroundService, and the started service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextHelper.startForegroundService(context, intent)
            return
        }
        context.startService(intent)
    }

    /**
     * Reports whether app-level tracing is on. API 29 and later ask TraceApi29; older versions
     * read Trace.TRACE_TAG_APP and the hidden isTagEnabled through reflection once, caching both
     * in fields that traceCounter also uses. Lookup failures are logged and give false.
     */
    fun isTraceTagEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return TraceApi29.isEnabled()
        else {
            try{
                if(isTagEnabledMethod == null){
                    // The field is read before the method lookup. If the lookup then throws,
                    // traceTagApp is already set but isTagEnabledMethod stays null, so the next
                    // call repeats both steps.
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean

            }catch (e: Exception){
                logReflectionError("isTagEnabled", e)
            }
        }
        return false
    }

    /**
     * It does not always just log. An InvocationTargetException means the invoked Trace method
     * itself threw: its cause is rethrown unchanged when it is a RuntimeException and wrapped in
     * one otherwise. Every other exception is logged at verbose level under the 'Trace' tag and
     * swallowed.
     */
    fun logReflectionError(methodName: String, e: Exception){
        if (e is InvocationTargetException){
            when(val cause = e.cause){
                is RuntimeException -> throw cause
                else -> throw RuntimeException(cause)
            }
        }
        Log.v("Trace", "Unable to call $methodName via reflection", e)
    }

    /**
     * Composes a header and a content slot through a measure policy built from both lambdas. In
     * changed, bit 0 forces recomposition and bits 1 and 4 are the low bits of the two lambda
     * slots. Masking with 0x13 and finding 18 means both lambdas are unchanged and nothing is
     * forced, so the group is skipped. raceHeader passes 54, and 54 and 0x13 is 18.
     */
    fun contentLayout(
        header: ComposableLambda,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(2113047984)
        if ((changed and 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(-1633490746)
            // The policy is created on the first composition of this group and read back from the
            // slot table afterwards; ComposerCompanion.Empty marks a slot that was never written.
            var remembered = composerImpl.rememberedValue()
            if (remembered === ComposerCompanion.Empty) {
                remembered = ContentLayoutLambda(header, content)
                composerImpl.updateRememberedValue(remembered)
            }
            val measurePolicy = remembered as ContentLayoutLambda
            composerImpl.end(false)
            androidx.compose.ui.layout.u.a(null, measurePolicy, composerImpl, 0, 1)
        }
        // endRestartGroup may return null. When it returns a scope, the block stored there calls
        // this function again with the same lambdas and changed.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = ContentLayoutLambda(header, content, changed)
        }
    }

    /**
     * Draws a gradient-backed column with rounded corners and a bold white title. Each argument
     * has a 3-bit slot in dirty from bit 1 on, where slot value 1 means unchanged and 2 means
     * changed. With all four unchanged, dirty is 2|16|128|1024 = 1170, and masking with 0x493
     * keeps 1170, so the body is skipped. If only title changed, 32 replaces 16, the masked value
     * drops to 1154, and the body runs.
     */
    fun titledListCard(
        modifier: Modifier,
        title: String,
        gradientColors: List<*>,
        baseDp: Float,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-504288483)
        val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changed(title)) 32 else 16) or
                (if (composerImpl.changedInstance(gradientColors)) 256 else 128) or (if (composerImpl.changed(baseDp)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // gradientColors is compared with changedInstance, by identity, so a new list holding
            // equal colors still counts as changed.
            val brush = LinearGradient(gradientColors, null, 0L, 9187343241974906880L)
            val corner = 4f
            // The two numbers passed after the background modifier are 16 and 6 times baseDp;
            // baseDp 2 passes 32 and 12.
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.a(modifier, brush, GeometryHelpers.rounded(corner, corner), 4),
                16 * baseDp, 6 * baseDp
            )
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            // The compound key hash, the current composition locals and the materialized modifier
            // are captured before the node starts, then written into it through Updater.set.
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ComposedModifier.materialize(composerImpl, paddedModifier)
            val factory = androidx.compose.ui.node.i_2.b
            // startReusableNode opens a node group that end(true) later closes. A new node is
            // created only while the composer is inserting; otherwise the existing node is reused
            // and updated.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.i_2.g)
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.i_2.f)
            val setKeyHash = androidx.compose.ui.node.i_2.j
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids a write when it is unchanged.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                v1_2.w(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.i_2.d)
            val textColor = Colors.white
            val textStyle: J_2 = (composerImpl.consume(b1_2.b) as a1_2).b
            // The font size is 20 times baseDp, packed by packColor with bit 32 set. The flags
            // shift title's slot from bits 4 to 6 down to bits 1 to 3, the slot of the first
            // argument, which here is title.
            Z0_2.b(title, null, textColor, packColor(20 * baseDp, 4294967296L), FontWeights.bold, 0L, null, null, 0L, 0, false, 1, 0, null,
                textStyle, composerImpl, ((dirty shr 3) and 0xe) or 0x30180, 3072, 57298)
            // Closes the node opened by startReusableNode once its text child is emitted.
            composerImpl.end(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = CardRestartLambda(modifier, title, gradientColors, baseDp, changed)
        }
    }

    /**
     * Uses the same node sequence as titledListCard, with a solid primary-theme background and a
     * semibold title whose size is 15 times baseDp. Only three slots are tracked, so the skip test
     * masks with 0x93 and expects 146, which is 2|16|128.
     */
    fun titleBox(
        modifier: Modifier,
        title: String,
        baseDp: Float,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(954180990)
        val dirty = changed or (if (composerImpl.changed(modifier)) 4 else 2) or (if (composerImpl.changed(title)) 32 else 16) or
                (if (composerImpl.changed(baseDp)) 256 else 128)
        if ((dirty and 0x93) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // The theme read sits in its own replace group, closed right after by end(false), so
            // the slot table has the same shape on every pass.
            composerImpl.startReplaceGroup(993647072)
            val themeColors = composerImpl.consume(ThemeLocals.colors) as AppColors
            composerImpl.end(false)
            val backgroundColor = themeColors.primary
            val corner = 4f
            // corner doubles as the second multiplier, so baseDp 2 passes 32 and 8.
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.b(modifier, backgroundColor, GeometryHelpers.rounded(corner, corner)),
                16 * baseDp, corner * baseDp
            )
            val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ComposedModifier.materialize(composerImpl, paddedModifier)
            val factory = androidx.compose.ui.node.i_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, measurePolicy, androidx.compose.ui.node.i_2.g)
            Updater.set(composerImpl, localMap, androidx.compose.ui.node.i_2.f)
            val setKeyHash = androidx.compose.ui.node.i_2.j
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                v1_2.w(keyHash, composerImpl, keyHash, setKeyHash)
            }
            Updater.set(composerImpl, materialized, androidx.compose.ui.node.i_2.d)
            val textStyle: J_2 = (composerImpl.consume(b1_2.b) as a1_2).j
            // Color 0L is passed here instead of a theme color.
            Z0_2.b(title, null, 0L, packColor(15 * baseDp, 4294967296L), FontWeights.semiBold, 0L, null, null, 0L, 0, false, 1, 0, null,
                textStyle, composerImpl, ((dirty shr 3) and 0xe) or 0x30000, 3072, 57302)
            composerImpl.end(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = TitleBoxRestartLambda(modifier, title, baseDp, changed)
        }
    }

    /**
     * Wraps a remembered HighlightContentLambda in CardComposables.card with the given color and
     * click handler. Bit 3 of defaults means baseDp was omitted: its slot is then marked 0xc00
     * without comparing, and scale becomes 1.0 before use.
     */
    fun highlightBox(
        highlight: RaceHighlight,
        color: Long,
        onClick: () -> Unit,
        baseDp: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var scale = baseDp
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-919504457)
        var dirty = (if (composerImpl.changedInstance(highlight)) 4 else 2) or changed or (if (composerImpl.changed(color)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 256 else 128)
        val scaleDefault = defaults and 8
        if (scaleDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(baseDp)) 2048 else 1024)
        }
        if ((dirty and 0x493) == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            if (scaleDefault != 0) {
                scale = 1.0f
            }
            // The flags keep color's slot at 0x70 and onClick's at 0x380 as they are, since both
            // hold positions 1 and 2 in card's argument list, and 0xc00 fills the content lambda's
            // slot.
            CardComposables.card(null, color, onClick,
                ComposableLambdas.rememberLambda(1102024056, HighlightContentLambda(highlight, scale), composerImpl), composerImpl,
                (dirty and 0x70) or 0xc00 or (dirty and 0x380))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda receives the resolved scale and the original defaults, so a
            // restart with bit 3 set resets scale to 1.0 again.
            scope.block = HighlightBoxRestartLambda(highlight, color, onClick, scale, changed, defaults)
        }
    }

    /**
     * Draws a circular, bordered box of the given size. It shows the image at imageUrl, or, when
     * imageUrl is null, a tinted circle with the label outlined on top. Long clicks go through a
     * callback built with the composition's haptic feedback. Defaults bits 0, 5 and 6 mark
     * modifier, onClick and onLongClick as omitted, and each is then replaced by EmptyModifier or
     * a remembered EmptyCallback.
     */
    fun labeledValue(
        modifier: Modifier,
        size: Float,
        label: String?,
        imageUrl: String?,
        borderColor: Long,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1370351298)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        // An omitted modifier gets slot bits 6 (bits 1 and 2) without being compared.
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else {
            changed or (if (composerImpl.changed(modifier)) 4 else 2)
        }
        dirty = dirty or (if (composerImpl.changed(label)) 256 else 128) or (if (composerImpl.changed(imageUrl)) 2048 else 1024) or
                (if (composerImpl.changed(borderColor)) 16384 else 8192)
        val onClickDefault = defaults and 0x20
        var clickAction = onClick
        dirty = if (onClickDefault != 0) {
            dirty or 0x30000
        } else {
            dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
        }
        val onLongClickDefault = defaults and 0x40
        var longClickAction = onLongClick
        dirty = if (onLongClickDefault != 0) {
            dirty or 0x180000
        } else {
            dirty or (if (composerImpl.changedInstance(onLongClick)) 1048576 else 524288)
        }
        if ((dirty and 0x92493) == 599186 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.instance
            if (modifierDefault != 0) {
                currentModifier = emptyModifier
            }
            val empty = ComposerCompanion.Empty
            // The two default callbacks use the same group key. They sit in separate groups
            // entered in a fixed order, so each keeps its own remembered slot.
            if (onClickDefault != 0) {
                composerImpl.startReplaceGroup(1849434622)
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = EmptyCallback(12)
                    composerImpl.updateRememberedValue(remembered)
                }
                clickAction = remembered as () -> Unit
                composerImpl.end(false)
            }
            if (onLongClickDefault != 0) {
                composerImpl.startReplaceGroup(1849434622)
                var remembered = composerImpl.rememberedValue()
                if (remembered === empty) {
                    remembered = EmptyCallback(12)
                    composerImpl.updateRememberedValue(remembered)
                }
                longClickAction = remembered as () -> Unit
                composerImpl.end(false)
            }
            val hapticFeedback = composerImpl.consume(CompositionLocals.hapticFeedback) as HapticFeedback
            val sizedModifier = androidx.compose.foundation.layout.c_2.h(currentModifier, size)
            val shape = Shapes.circle
            val clippedModifier = ClipModifiers.clip(sizedModifier, shape)
            val borderWidth = 2f
            val border = android.support.v4.media.session.b_2.a(borderWidth, borderColor)
            val borderedModifier = androidx.compose.foundation.layout.a_2.i(
                UiExtensions.border(clippedModifier, border.width, border.brush, shape), 4f
            )
            composerImpl.startReplaceGroup(-1633490746)
            // A new HapticCallback is built when the haptic feedback instance differs or when
            // onLongClick's slot at bits 19 to 21 reads changed, which is 1048576; otherwise the
            // remembered one is reused.
            val longClickChanged = composerImpl.changedInstance(hapticFeedback) or ((dirty and 0x380000) == 1048576)
            var rememberedLongClick = composerImpl.rememberedValue()
            if (longClickChanged || rememberedLongClick === empty) {
                rememberedLongClick = HapticCallback(18, hapticFeedback, longClickAction)
                composerImpl.updateRememberedValue(rememberedLongClick)
            }
            val longClickHandler = rememberedLongClick as () -> Unit
            composerImpl.end(false)
            composerImpl.startReplaceGroup(5004770)
            // onClick's slot at bits 16 to 18 equal to 131072 means changed and forces a new
            // ClickCallback. An omitted onClick never reaches that value, because its slot was set
            // to 0x30000.
            val clickChanged = (dirty and 0x70000) == 131072
            var rememberedClick = composerImpl.rememberedValue()
            if (clickChanged || rememberedClick === empty) {
                rememberedClick = ClickCallback(clickAction, 8)
                composerImpl.updateRememberedValue(rememberedClick)
            }
            val clickHandler = rememberedClick as () -> Unit
            composerImpl.end(false)
            // Both handlers are attached through a composed modifier, which is resolved when the
            // modifier is materialized below.
            val gestureModifier = ComposedModifier.composed(borderedModifier, IndexedLambda(1, longClickHandler, clickHandler))
            val topStart = Alignments.topStart
            val boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ComposedModifier.materialize(composerImpl, gestureModifier)
            val factory = androidx.compose.ui.node.i_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.i_2.g
            Updater.set(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.i_2.f
            Updater.set(composerImpl, localMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.i_2.j
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                v1_2.w(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.i_2.d
            Updater.set(composerImpl, materialized, setModifier)
            composerImpl.startReplaceGroup(1600877339)
            // imageShown is Unit when an image was requested and null otherwise; the next group
            // uses it to decide on the placeholder.
            val imageShown: Unit? = if (imageUrl == null) {
                null
            } else {
                RemoteImage.show(imageUrl, ClipModifiers.clip(emptyModifier, shape), androidx.compose.ui.layout.i_2.a, composerImpl, 1572912, 4024)
                Unit
            }
            composerImpl.end(false)
            // The placeholder group is entered on every pass, even when it stays empty, so the
            // group structure is the same whether or not an image is shown.
            composerImpl.startReplaceGroup(1600877853)
            if (imageShown == null) {
                val placeholderModifier = ClipModifiers.clip(androidx.compose.foundation.layout.c_2.h(emptyModifier, size), shape)
                val primaryColor = ThemeColors.primary(composerImpl)
                val white = Colors.white
                // Both colors are converted into the mixing color space before their channels are
                // read, and the blended color is converted back to white's color space for
                // drawing.
                var fraction = GeometryHelpers.coerce(0.3f, 0.0f, 1.0f)
                val space = ColorSpaces.mixing
                val startColor = Colors.convert(primaryColor, space)
                val stopColor = Colors.convert(white, space)
                val startAlpha = Colors.alpha(startColor)
                val startRed = Colors.red(startColor)
                val startGreen = Colors.green(startColor)
                val startBlue = Colors.blue(startColor)
                val stopAlpha = Colors.alpha(stopColor)
                val stopRed = Colors.red(stopColor)
                val stopGreen = Colors.green(stopColor)
                val stopBlue = Colors.blue(stopColor)
                if (fraction < 0.0f) {
                    fraction = 0.0f
                }
                if (fraction > 1.0f) {
                    fraction = 1.0f
                }
                // Placeholder background mixes the primary color with white.
                val backgroundModifier = androidx.compose.foundation.a_2.b(placeholderModifier,
                    Colors.convert(GraphicsDefaults.color(Interpolation.lerp(startRed, stopRed, fraction), Interpolation.lerp(startGreen, stopGreen, fraction),
                        Interpolation.lerp(startBlue, stopBlue, fraction), Interpolation.lerp(startAlpha, stopAlpha, fraction), space),
                        Colors.colorSpace(white)), GraphicsDefaults.rectangleShape)
                val innerPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
                val innerKeyHash = composerImpl.compoundKeyHash
                val innerLocalMap = composerImpl.currentLocalMap()
                val innerMaterialized = ComposedModifier.materialize(composerImpl, backgroundModifier)
                // This opens a nested node for the placeholder with its own measure policy and key
                // hash but the same updaters; the end(true) below closes it.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater.set(composerImpl, innerPolicy, setMeasurePolicy)
                Updater.set(composerImpl, innerLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                    v1_2.w(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                Updater.set(composerImpl, innerMaterialized, setModifier)
                val center = Alignments.center
                val labelModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.b_2.a.a(emptyModifier, center), borderWidth, 0.0f, 2
                )
                val labelStyle = J_2.a((composerImpl.consume(b1_2.b) as a1_2).d, white, 0L, FontWeights.semiBold, null, null, 0L, 0L, null, null,
                    16777210)
                // The outline width and blur are packed the same way as font sizes: packInt(8)
                // yields 0x141000000, since 8.0f has raw bits 0x41000000.
                val outlineWidth = packInt(8)
                val outlineColor = OutlineDefaults.color
                val outlineBlur = packDouble(0.25)
                // ((dirty shr 6) and 0xe) moves label's slot from bits 7 to 9 down to bits 1 to 3,
                // matching label's first position in this call.
                OutlinedText.render(label, labelModifier, labelStyle, null, 0, false, 1, 0, null, TextOutline(outlineWidth, outlineColor, outlineBlur),
                    composerImpl, ((dirty shr 6) and 0xe) or 0x180000, 440)
                composerImpl.end(true)
            }
            // These close, in order, the placeholder replace group and the outer box node;
            // dropping either one unbalances the groups opened above.
            composerImpl.end(false)
            composerImpl.end(true)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda captures the resolved modifier and callbacks, so a restart reuses
            // the remembered default callbacks.
            scope.block = LabeledValueRestartLambda(currentModifier, size, label, imageUrl, borderColor, clickAction, longClickAction, changed, defaults)
        }
    }

    /**
     * Gives contentLayout a remembered title lambda and a details lambda built from racers,
     * clocker and baseDp. It passes changed 54, which puts value 3 in both lambda slots, so
     * contentLayout's test (54 and 0x13 = 18) lets it skip whenever its composer is skipping.
     */
    fun raceHeader(
        raceName: String,
        racers: String?,
        clocker: String?,
        baseDp: Float,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-968138601)
        // The dirty value is built inline and used only for this test; mask 0x493 with result 1170
        // means all four arguments are unchanged and nothing is forced.
        if ((((if (composerImpl.changed(raceName)) 4 else 2) or changed or (if (composerImpl.changed(racers)) 32 else 16) or
                    (if (composerImpl.changed(clocker)) 256 else 128) or (if (composerImpl.changed(baseDp)) 2048 else 1024)) and 0x493) == 1170 &&
            composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            contentLayout(
                ComposableLambdas.rememberLambda(537769683, RaceHeaderTitleLambda(baseDp, 2, raceName), composerImpl),
                ComposableLambdas.rememberLambda(1503332500, RaceHeaderDetailsLambda(racers, clocker, baseDp), composerImpl),
                composerImpl, 54
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = RaceHeaderRestartLambda(raceName, racers, clocker, baseDp, changed)
        }
    }

    /**
     * Has the same shape as highlightBox: a card with color and onClick around remembered content
     * built from raceName, racers, clocker and scale. Bit 4 of defaults means baseDp was omitted,
     * which sets scale to 1.0.
     */
    fun raceCard(
        raceName: String,
        racers: String?,
        clocker: String?,
        color: Long,
        baseDp: Float,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        var scale = baseDp
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1327567332)
        var dirty = (if (composerImpl.changed(raceName)) 4 else 2) or changed or (if (composerImpl.changed(racers)) 32 else 16) or
                (if (composerImpl.changed(clocker)) 256 else 128) or (if (composerImpl.changed(color)) 2048 else 1024)
        val scaleDefault = defaults and 0x10
        if (scaleDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(baseDp)) 16384 else 8192)
        }
        val dirtyWithClick = dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
        // Mask 0x12493 covers bit 0 and the low bit of six slots; 74898 means all six read
        // unchanged and nothing is forced.
        if ((0x12493 and dirtyWithClick) == 74898 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            if (scaleDefault != 0) {
                scale = 1.0f
            }
            // color sits in slot 3 (bits 10 to 12) and onClick in slot 5 (bits 16 to 18); shifting
            // by 6 and 9 moves them into card's slots 1 and 2. A changed color, 0x800, becomes
            // 0x20, which is card's slot 1 reading changed.
            CardComposables.card(null, color, onClick,
                ComposableLambdas.rememberLambda(36115869, RaceCardContentLambda(raceName, racers, clocker, scale), composerImpl), composerImpl,
                ((dirtyWithClick shr 6) and 0x70) or 0xc00 or ((dirtyWithClick shr 9) and 0x380))
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.block = RaceCardRestartLambda(raceName, racers, clocker, color, scale, onClick, changed, defaults)
        }
    }

    /**
     * Resolves defaults for a horizontal pager and passes everything to AppHelpers.pager. Change
     * flags span two words: dirty holds the first ten argument slots and dirty1 the rest, while
     * defaults bits 1 to 6 and bit 10 mark omitted arguments. Between startDefaults and
     * endDefaults the omitted ones are filled in; on a forced restart with valid defaults that
     * step is skipped and the passed values are kept.
     */
    fun horizontalSlider(
        state: PagerState,
        modifier: Modifier,
        contentPadding: PaddingInsets,
        pageSize: PageSize,
        pageCount: Int,
        pageSpacing: Float,
        verticalAlignment: VerticalAlignment,
        flingBehavior: SnapFlingBehavior,
        userScrollEnabled: Boolean,
        key: ((Int) -> Any)?,
        scrollConnection: NestedScrollConnection,
        snapPosition: SnapPosition,
        overscrollEffect: OverscrollEffect,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1372972868)
        // When the caller already filled state's slot bits, they are taken as given; only an empty
        // slot triggers a comparison. The same rule applies to each parameter below.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(state)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        val paddingDefault = defaults and 4
        var currentPadding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
        }
        val pageSizeDefault = defaults and 8
        var currentPageSize = pageSize
        if (pageSizeDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(pageSize)) 2048 else 1024)
        }
        val pageCountDefault = defaults and 0x10
        var currentPageCount = pageCount
        if (pageCountDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(pageCount)) 16384 else 8192)
        }
        val spacingDefault = defaults and 0x20
        var currentSpacing = pageSpacing
        if (spacingDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.changed(pageSpacing)) 131072 else 65536)
        }
        val alignmentDefault = defaults and 0x40
        var currentAlignment = verticalAlignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.changed(verticalAlignment)) 1048576 else 524288)
        }
        val fullDirty = (if ((changed and 0xc00000) == 0) dirty or 0x400000 else dirty) or 0x36000000
        val keyDefault = defaults and 0x400
        val dirty1 = (if (keyDefault != 0) 24582 else 0x6000 or (if (composerImpl.changedInstance(key)) 4 else 2)) or 0x590
        var currentFling: SnapFlingBehavior
        var currentSnapPosition: SnapPosition
        var currentOverscroll: OverscrollEffect
        var currentConnection: NestedScrollConnection
        var currentKey: ((Int) -> Any)?
        var currentUserScrollEnabled = userScrollEnabled
        // The body runs unless both masked words show every tracked slot unchanged and nothing is
        // forced.
        if (composerImpl.shouldExecute(fullDirty and 1, (fullDirty and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362)) {
            composerImpl.startDefaults()
            val adjustedDirty1: Int
            val adjustedDirty: Int
            // Bit 0 of changed together with valid defaults means the defaults from the previous
            // pass still hold, so they are skipped and the passed fling, connection, overscroll,
            // key and snap position are used.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                currentFling = flingBehavior
                currentConnection = scrollConnection
                currentOverscroll = overscrollEffect
                adjustedDirty1 = dirty1 and 0x1c70.inv()
                adjustedDirty = fullDirty and 0xfe3fffff.toInt()
                currentKey = key
                currentSnapPosition = snapPosition
            } else {
                // Each of these defaults applies only when its defaults bit is set: empty
                // modifier, all-zero padding, PageSizes.fill, zero pages, zero spacing and
                // vertical centring.
                currentModifier = if (modifierDefault != 0) EmptyModifier.instance else currentModifier
                if (paddingDefault != 0) {
                    val zero = 0f
                    currentPadding = PaddingInsets(zero, zero, zero, zero)
                }
                currentPageSize = if (pageSizeDefault != 0) PageSizes.fill else currentPageSize
                if (pageCountDefault != 0) {
                    currentPageCount = 0
                }
                currentSpacing = if (spacingDefault != 0) 0f else currentSpacing
                if (alignmentDefault != 0) {
                    currentAlignment = Alignments.centerVertically
                }
                val stateDirty = (fullDirty and 0xe) or 0x30000
                // A new PagerSnapPosition is created on every pass and is one of the inputs
                // compared when deciding whether to rebuild the fling behaviour.
                val pagerSnapPosition = PagerSnapPosition()
                val decaySpec = DecaySpecs.rememberDecay(composerImpl)
                val springSpec = AnimationSpecs.spring(400.0f, 1, 1f)
                val density = composerImpl.consume(CompositionLocals.density) as Density
                val direction = composerImpl.consume(CompositionLocals.layoutDirection) as LayoutDirection
                // The fling behaviour is rebuilt when state is reported or found changed, or when
                // the decay spec, spring spec, snap position, density or layout direction differ.
                // Layout direction matters because the snap offset lambda receives it.
                val flingChanged = (((stateDirty and 0xe) xor 6) > 4 && composerImpl.changed(state) || (stateDirty and 6) == 4) or
                        composerImpl.changed(decaySpec) or composerImpl.changed(springSpec) or composerImpl.changed(pagerSnapPosition) or
                        composerImpl.changed(density) or composerImpl.changed(direction)
                var rememberedFling = composerImpl.rememberedValue()
                val empty = ComposerCompanion.Empty
                if (flingChanged || rememberedFling === empty) {
                    val snapOffset = IndexedLambda(4, state, direction)
                    val layoutInfoProvider = SnapLayoutInfoProvider(state, snapOffset, pagerSnapPosition)
                    rememberedFling = SnapFlingBehavior(layoutInfoProvider, decaySpec, springSpec)
                    composerImpl.updateRememberedValue(rememberedFling)
                }
                currentFling = rememberedFling as SnapFlingBehavior
                // Clearing bits 22 to 24 drops the fling slot, since the fling passed on is the
                // remembered one built here.
                adjustedDirty = fullDirty and 0xfe3fffff.toInt()
                currentKey = if (keyDefault != 0) null else key
                val orientation = Orientation.Horizontal
                val connectionDirty = (fullDirty and 0xe) or 0x1b0
                // The connection is rebuilt only when state changes; its orientation is fixed to
                // horizontal.
                val connectionChanged = ((connectionDirty and 0xe) xor 6) > 4 && composerImpl.changed(state) || (connectionDirty and 6) == 4
                var rememberedConnection = composerImpl.rememberedValue()
                if (connectionChanged || rememberedConnection === empty) {
                    rememberedConnection = PagerScrollConnection(state, orientation)
                    composerImpl.updateRememberedValue(rememberedConnection)
                }
                val pagerConnection = rememberedConnection as PagerScrollConnection
                currentOverscroll = OverscrollEffects.rememberOverscroll(composerImpl)
                adjustedDirty1 = dirty1 and 0x1c70.inv()
                // On this path, snap position, connection, overscroll, fling and userScrollEnabled
                // always take the values set here, whatever their defaults bits say.
                currentSnapPosition = SnapPosition.start
                currentConnection = pagerConnection
                currentUserScrollEnabled = true
            }
            composerImpl.endDefaults()
            val orientation = Orientation.Horizontal
            val shiftedRight = adjustedDirty shr 6
            val shiftedLeft = adjustedDirty shl 12
            // The flags remap this function's slots to pager's argument order. Modifier's slot
            // moves from bits 4 to 6 down to 1 to 3, and state's moves from 1 to 3 up to 4 to 6,
            // because pager takes modifier first and state second. Padding's 0x380 stays where it
            // is.
            AppHelpers.pager(currentModifier, state, currentPadding, orientation, currentFling, currentUserScrollEnabled, currentOverscroll,
                currentPageCount, currentSpacing, currentPageSize, currentConnection, currentKey, currentAlignment, currentSnapPosition, content,
                composerImpl,
                ((adjustedDirty shr 3) and 0xe) or 0x6000 or ((adjustedDirty shl 3) and 0x70) or (adjustedDirty and 0x380) or
                        ((adjustedDirty shr 18) and 0x1c00) or (shiftedRight and 0x380000) or (shiftedLeft and 0xe000000) or
                        (shiftedLeft and 0x70000000),
                ((adjustedDirty1 shl 6) and 0x380) or (((adjustedDirty shr 9) and 0xe) or 0xc00) or (shiftedRight and 0xe000) or 0x1b0000)
        } else {
            // In the skipped branch all passed values are kept, so the restart lambda repeats
            // them.
            composerImpl.skipToGroupEnd()
            currentFling = flingBehavior
            currentKey = key
            currentSnapPosition = snapPosition
            currentConnection = scrollConnection
            currentOverscroll = overscrollEffect
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda receives the resolved values together with the original changed
            // and defaults.
            scope.block = PagerRestartLambda(state, currentModifier, currentPadding, currentPageSize, currentPageCount, currentSpacing,
                currentAlignment, currentFling, currentUserScrollEnabled, currentKey, currentConnection, currentSnapPosition, currentOverscroll,
                content, changed, defaults)
        }
    }

    /**
     * Builds a TicketItemViewOwner for recipientId, first from the display list and otherwise from
     * the contacts map. A list item matches on user id or phone number, and the first match wins.
     * App users show currentUserName; other items show the phone display name or '~' plus the
     * username, as in '~runner1'. A map entry gives its display name and initials with no color,
     * and null input or no match in either source gives null.
     */
    fun findContactDisplay(
        input: ContactDisplay?,
        recipientId: String?,
        currentUserName: String?
    ): TicketItemViewOwner? {
        // With a null recipientId, an item whose phone or phone number is null compares equal and
        // is taken.
        return input?.let { contactDisplay ->
            contactDisplay.list.firstOrNull { item ->
                item.user.id == recipientId ||
                        item.phone?.phoneNumber == recipientId
            }?.let {
                TicketItemViewOwner(
                    name = if (it.type == ContactType.APP_USER) {
                        currentUserName
                    } else {
                        it.phone?.displayName ?: "~${it.user.username}"
                    },
                    initials = UiExtensions.initials(
                        it.phone?.displayName ?: it.user.username
                    ),
                    color = it.color
                )
            }
        } ?:
        input?.contacts?.entries
            ?.firstOrNull { it.key == recipientId }
            ?.value
            ?.let {
                TicketItemViewOwner(
                    name = it.displayName,
                    initials = UiExtensions.initials(it.displayName),
                    color = null
                )
            }
    }


    /**
     * Asks android.text.EmojiConsistency for its set through reflection, so no compile-time
     * reference to the class is needed. A missing class or method, or anything the call throws,
     * lands in the catch and gives the empty set, and a null result gives it too.
     */
    fun getEmojiConsistencySet(): Set<*> = try {
        val method = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")

        val result = method.invoke(null)

        if (result == null) {
            Collections.EMPTY_SET
        } else {
            // Only a set made entirely of code point arrays is accepted.
            val set = result as Set<*>
            if (set.all { it is IntArray }) set else Collections.EMPTY_SET
        }

    } catch (t: Throwable) {
        Collections.EMPTY_SET
    }
    /**
     * When context is empty, the element alone is the result. Otherwise the fold starts from
     * element and applies ContextFoldOperation to each entry of context.
     */
    fun addContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) element
        else context.fold<CoroutineContext>(element, ContextFoldOperation(14, 0.toByte()))

    /**
     * Single-element lookup: the element is returned only when its own key equals key.
     */
    fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (element.key == key) element else null

    /**
     * Removing the element's own key leaves the empty context; any other key leaves the element as
     * it is.
     */
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyCoroutineContext else element

    /**
     * Makes an AnimatorSet run all animators together and last at least until the latest one
     * finishes. The list is changed in place: a 0-to-0 ValueAnimator is inserted at index 0 before
     * playTogether.
     */
    fun playTogetherWithDelay(animSet: AnimatorSet, anims: ArrayList<Animator>) {
        // An animator's end time is startDelay plus duration, so animators with (delay 100,
        // duration 300) and (delay 0, duration 250) give 400. An empty list gives 0.
        val totalDuration = anims.fold(0L) { max, anim ->
            maxOf(max, anim.startDelay + anim.duration)
        }

        // Add a "placeholder" animation to cover the total duration
        val placeholder = ValueAnimator.ofInt(0, 0).apply {
            duration = totalDuration
        }
        anims.add(0, placeholder)

        // playTogether starts every animator at the same moment, and each still honours its own
        // startDelay.
        animSet.playTogether(anims)
    }
    /**
     * Searches up the superclass chain for the nearest class whose static scope is a StaticScope.
     * At each level it takes the first supertype that is not Any or Any? and whose classifier is a
     * class or enum class, passing over interfaces and other kinds. When no supertype qualifies,
     * the search ends with null.
     */
    fun findClassOfType(classDescriptor: ClassDescriptor): StaticScope? {
        var superClass: ClassDescriptor? = null
        for (supertype in classDescriptor.defaultType().J().b()) {
            if (BuiltInChecks.isAnyOrNullableAny(supertype)) continue
            val classifier = supertype.J().a()
            if (DescriptorKinds.isKindOf(classifier, ClassKind.CLASS) || DescriptorKinds.isKindOf(classifier, ClassKind.ENUM_CLASS)) {
                superClass = classifier as ClassDescriptor
                break
            }
        }
        if (superClass == null) return null
        val scope = superClass.staticScope()
        // If the superclass's static scope is some other type, recursion continues from that
        // superclass; the chain ends at a level with no class supertype.
        return scope as? StaticScope ?: findClassOfType(superClass)
    }

    /**
     * True only when every bit of source is present in the event's source. An event source of
     * 0x1002 checked against 0x1000 is true, while an event source of 0x0002 checked against
     * 0x1002 is false.
     */
    fun isFromSource(event: MotionEvent, source: Int): Boolean {
        return (event.source and source) == source
    }

    // Only the first 64 bytes are inspected, up to 16 code points.
    fun isPlainText(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = buffer.size
            // copyTo leaves buffer itself unread. An empty buffer copies nothing, so the loop ends
            // at once and the result is true.
            buffer.copyTo(prefix, 0L, if (byteCount <= 64L) byteCount else 64L)
            for (i in 0 until 16) {
                if (prefix.exhausted()) break
                val codePoint = prefix.readUtf8CodePoint()
                // Control characters count against plain text, except those that are whitespace,
                // such as tab, newline and carriage return.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
        }
        // Any EOFException raised while reading falls through the empty catch to this false.
        return false
    }

    // Zig-zag decoding of a signed value.
    fun decodeZigZag(value: Long): Long = (value ushr 1) xor -(1L and value)

    /**
     * Fails through UnitErrors.fail when bits 32 to 39 of value are all zero, which is the form
     * this code treats as Unspecified.
     */
    fun checkSpecified(value: Long) {
        if ((value and 0xff00000000L) == 0L) {
            UnitErrors.fail("Cannot perform operation for Unspecified type.")
        }
    }
    /**
     * Both operands need a nonzero value in bits 32 to 39 and the same TextUnitType from
     * TextUnits.type; the second message names both types.
     */
    fun checkOperands(a: Long, b: Long) {
        if ((a and 0xff00000000L) == 0L || (0xff00000000L and b) == 0L) {
            UnitErrors.fail("Cannot perform operation for Unspecified type.")
        }
        if (!TextUnitType.isSame(TextUnits.type(a), TextUnits.type(b))) {
            UnitErrors.fail("Cannot perform operation for " + TextUnitType.describe(TextUnits.type(a)) + " and " +
                    TextUnitType.describe(TextUnits.type(b)))
        }
    }
    /**
     * Both pack the value as a float with bit 32 set. packDouble first narrows to Float, so 0.1 is
     * stored as the nearest float rather than exactly.
     */
    fun packInt(value: Int): Long = packColor(value.toFloat(), 4294967296L)
    fun packDouble(value: Double): Long = packColor(value.toFloat(), 4294967296L)
    // The type bits in the mask are combined with the raw float bits in the low 32 bits.
    fun packColor(value: Float, mask: Long): Long = (mask) or (value.toRawBits().toLong() and 4294967295L)

    /**
     * Rebuilds each old parameter for newOwner with the type at the same position in
     * newValueParameterTypes, keeping index, annotations, name, default-value flag, crossinline,
     * noinline and source. zip pairs by position and stops at the shorter collection, so unmatched
     * extras are dropped. A vararg element type is recomputed from the new type through the
     * owner's built-ins array element type and stays null for non-vararg parameters.
     */
    fun copyValueParameters(
        newValueParameterTypes: ArrayList<kotlin.reflect.jvm.internal.impl.types.w_2>,
        oldValueParameters: Collection<ValueParameterImpl>,
        newOwner: CallableDescriptor
    ): ArrayList<ValueParameterImpl> {
        newValueParameterTypes.size
        oldValueParameters.size
        return newValueParameterTypes.zip(oldValueParameters).mapTo(ArrayList()) { (newType, oldParameter) ->
            ValueParameterImpl(
                newOwner,
                null,
                oldParameter.index,
                oldParameter.annotations,
                oldParameter.name,
                newType,
                oldParameter.declaresDefaultValue(),
                oldParameter.isCrossinline,
                oldParameter.isNoinline,
                if (oldParameter.varargElementType != null) DescriptorUtils.builtIns(newOwner).arrayTypes().elementType(newType) else null,
                oldParameter.source
            )
        }
    }
}
