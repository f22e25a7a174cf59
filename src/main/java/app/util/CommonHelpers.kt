/*
 * Collects unrelated helpers in the companion object of an abstract class whose instance members
 * are fragment-lifecycle hooks and compare-and-set operations that subclasses supply. The
 * companion converts Ktor websocket frames to and from objects through a serialization converter.
 * It builds remembered style objects and screen composables that test change flags before drawing
 * and register restart lambdas afterwards. It also reads numbers from byte arrays in either byte
 * order, formats messages leniently, and builds Maps camera updates by writing arguments into a
 * request sent to one shared delegate. The camera builders depend on cameraUpdateFactoryDelegate
 * being assigned first; the other helpers keep no shared state.
 */
package app.util

import Ac.m_2
import kotlinx.serialization.KSerializer
import K0.T_2
import K0.b0_2
import androidx.compose.runtime.CompositionLocalMap
import K0.p0_2
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.RemoteException
import android.text.Layout
import android.text.TextUtils
import android.view.View
import androidx.compose.material.B_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import chartdata.ChartEntry
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.play_billing.v1_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import comparison.ComparisonEntry
import comparison.ComparisonScreenRestart
import d1.J_2
import d1.r_2
import elevation.ElevationContent
import elevation.ElevationRestart
import entrychart.EntryChart
import io.ktor.serialization.WebsocketConverterNotFoundException
import io.ktor.serialization.WebsocketDeserializeException
import io.ktor.websocket.FrameType
import io.ktor.websocket.p_2
import io.ktor.websocket.q_2
import io.ktor.websocket.w_2
import java.lang.reflect.Method
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.jvm.internal.z_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.serialization.SerializationException
import legend.EntryLegend
import participant.ParticipantCardContent
import participant.ParticipantCardRestart
import results.FinishTimeData
import socket.OutgoingMessage
import stats.StatRow
import theme.AppTheme
import v0.s_2
import va.n_2
import va.o_2

/**
 * Subclasses must implement linkNext, setThread, the three compareAndSet methods and
 * onFragmentViewCreated; the other three fragment callbacks do nothing unless overridden.
 */
abstract class CommonHelpers {

  /**
   * Empty default bodies let a subclass override only the fragment events it needs.
   */
  open fun onFragmentCreated(fragmentManager: FragmentManager, fragment: Fragment) {}

  open fun onFragmentResumed(fragmentManager: FragmentManager, fragment: Fragment) {}

  open fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {}

  abstract fun linkNext(waiter: P1.f_2?, next: P1.f_2?)

  abstract fun setThread(waiter: P1.f_2?, thread: Thread?)

  abstract fun compareAndSetListeners(future: P1.g_2?, expect: P1.c_2?, update: P1.c_2?): Boolean

  abstract fun compareAndSetValue(future: P1.g_2?, expect: Any?, update: Any?): Boolean

  abstract fun compareAndSetWaiters(future: P1.g_2?, expect: P1.f_2?, update: P1.f_2?): Boolean

  abstract fun onFragmentViewCreated(fragmentManager: FragmentManager, fragment: Fragment, view: View)

  companion object {

    // Shared by every camera builder below through cameraUpdateFactory(); while it is null those
    // builders end in an exception before any request is built.
    @JvmField
    var cameraUpdateFactoryDelegate: S7.b_2? = null

    // As a const, the value 0 is inlined into callers at compile time, so changing it means
    // recompiling them.
    const val ZERO = 0

    // Reads one frame from handler.m().a() and turns its text into a value of the type in
    // typeInfo. Only p_2 frames reach the decoder: k_2 frames pass the first test but are refused
    // once the format is known to be Te.g_2. A decoded null is returned only if typeInfo.b is
    // present and its k() is true.
    @JvmStatic
    suspend fun deserializeWebsocketFrame(
      handler: w_2,
      typeInfo: Hc.a_2,
      converter: m_2,
      charset: Charset,
    ): Any? {
      val frame: q_2 = handler.m().a()
      // isText is reused at the last frame test; supported widens it to also admit k_2 frames.
      val isText = frame is p_2
      val supported = isText || frame is io.ktor.websocket.k_2
      val frameType: FrameType = frame.a
      // Example: a frame that is neither p_2 nor k_2 ends here, with its frame type name in the
      // message and the frame attached to the exception.
      if (!supported) {
        throw WebsocketDeserializeException("Converter doesn't support frame type " + frameType.name, frame)
      }
      val format = converter.a
      if (!isText && frame !is io.ktor.websocket.k_2) {
        throw WebsocketConverterNotFoundException("Unsupported frame " + frameType.name)
      }
      // The serializer lookup casts the format to Ye.b_2 before the Te.g_2 test runs, so a format
      // that is not a Ye.b_2 fails at this cast instead of with the Unsupported format message.
      val serializer = U4.c_2.I((format as Ye.b_2).b, typeInfo)
      if (format !is Te.g_2) {
        throw IllegalStateException(("Unsupported format " + format).toString())
      }
      // Example: a k_2 frame with a Te.g_2 format gets this far and is refused with both the
      // format and the frame type in the message.
      if (!isText) {
        throw WebsocketDeserializeException("Unsupported format " + format + " for " + frameType.name, frame)
      }
      // decode the text payload and let the converter's format parse it
      val decoder = Be.d_2.a.newDecoder()
      val buffer = Qe.a_2()
      a.a_2.F(buffer, (frame as p_2).b)
      // The decoder is made from Be.d_2.a, the same value sendTextFrame uses when turning text
      // into bytes, so both directions share one charset.
      val text = rd.a_2.o(decoder, buffer)
      val result = (format as Ye.b_2).b(serializer as KSerializer<Any?>, text)
      // Any result that typeInfo.a.r accepts is returned at once.
      if (typeInfo.a.r(result)) {
        return result
      }
      // A non-null value that fails the type test is reported with the expected name from
      // typeInfo.a.l() and the actual class name.
      if (result != null) {
        throw WebsocketDeserializeException(
          "Can't deserialize value: expected value of type " + typeInfo.a.l() + ", got " +
            z_2.a.b(result.javaClass).l(),
          frame,
        )
      }
      val kotlinType = typeInfo.b
      // Reaching here means the result is null; it is allowed only when typeInfo.b exists and k()
      // on it returns true.
      if (kotlinType == null || !kotlinType.k()) {
        throw WebsocketDeserializeException("Frame has null content", frame)
      }
      return null
    }

    // Returns the sa.a_2 held by the composer and rebuilds it when any input check reports a
    // change. Bits of defaults replace arguments: 4 swaps padding for n_2.a and 0x20 sets
    // strokeWidth to 0f. Whatever is passed, the dimensions are always ra.d_2.e and the second
    // colour is always ra.b_2.c.
    @JvmStatic
    fun rememberCachedStyle(
      color: ra.b_2,
      thickness: Float,
      padding: o_2?,
      strokeWidth: Float,
      composer: K0.k_2,
      changed: Int,
      defaults: Int,
    ): sa.a_2 {
      val composerImpl = composer as K0.o_2
      composerImpl.V(1758327728)
      val resolvedPadding = if ((defaults and 4) != 0) n_2.a else padding
      val resolvedStrokeWidth = if ((defaults and 0x20) != 0) 0f else strokeWidth
      composerImpl.V(1896163382)
      val z = composerImpl.h(color) or composerImpl.h(resolvedPadding)
      // Example for bits 4 to 6 of changed: 0x00 or anything with 0x40 set makes the xor exceed
      // 32, so thickness is compared with e(); 0x20 counts as changed without a call because
      // changed and 0x30 is 32; 0x10 and 0x30 count as unchanged without a call.
      val z1 = ((((changed and 0x70) xor 0x30) > 32 && composerImpl.e(thickness)) || (changed and 0x30) == 32) or z
      val emptyDimensions = ra.d_2.e
      val z2 = z1 or composerImpl.h(emptyDimensions)
      val strokeColor = ra.b_2.c
      val z3 = z2 or composerImpl.h(strokeColor) or composerImpl.e(resolvedStrokeWidth) or composerImpl.h(null)
      var remembered = composerImpl.J()
      // The stored value is reused unless a check above returned true or J() handed back K0.j_2.a;
      // either case builds a new sa.a_2 and stores it through g0.
      if (z3 || remembered === K0.j_2.a) {
        val component = sa.a_2(color, thickness, resolvedPadding, emptyDimensions, strokeColor, resolvedStrokeWidth)
        composerImpl.g0(component)
        remembered = component
      }
      val component = remembered as sa.a_2
      // The two q(false) calls mirror the two V calls at the top; add or remove them together.
      composerImpl.q(false)
      composerImpl.q(false)
      return component
    }

    // Same remember pattern for sa.b_2: defaults bit 8 sets anchor to ra.b_2.c and bit 0x10 sets
    // bearing to 0f, while bounds and padding are always compared with h().
    @JvmStatic
    fun rememberOverlayStyle(
      bounds: ra.b_2,
      padding: o_2,
      anchor: ra.b_2?,
      bearing: Float,
      composer: K0.k_2,
      changed: Int,
      defaults: Int,
    ): sa.b_2 {
      val composerImpl = composer as K0.o_2
      composerImpl.V(-925308198)
      val resolvedAnchor = if ((defaults and 8) != 0) ra.b_2.c else anchor
      val resolvedBearing = if ((defaults and 0x10) != 0) 0f else bearing
      composerImpl.V(-1917653474)
      val z = composerImpl.h(bounds) or composerImpl.h(padding)
      val emptyDimensions = ra.d_2.e
      // Bearing example for bits 12 to 15 of changed: 0 gives 0x6000 = 24576 > 16384, so e() is
      // called; 0x4000 gives 8192, skips e() and counts as changed because changed and 0x6000
      // equals 16384.
      val z1 = z or composerImpl.h(emptyDimensions) or composerImpl.h(resolvedAnchor) or
        ((((0xe000 and changed) xor 0x6000) > 16384 && composerImpl.e(resolvedBearing)) || (changed and 0x6000) == 16384) or
        composerImpl.h(null)
      var remembered = composerImpl.J()
      if (z1 || remembered === K0.j_2.a) {
        val component = sa.b_2(bounds, padding, emptyDimensions, resolvedAnchor, resolvedBearing)
        composerImpl.g0(component)
        remembered = component
      }
      val component = remembered as sa.b_2
      composerImpl.q(false)
      composerImpl.q(false)
      return component
    }

    // Builds an sa.e_2 text component, always with END truncation and null as its fifth argument.
    // Each defaults bit replaces one argument: 1 colour with r_2.b, 2 Typeface.DEFAULT, 4 size
    // from S4.j_2.w(12.0f, ...), 8 ALIGN_NORMAL, 0x20 one line, 0x80 and 0x100 margins and content
    // padding with ra.d_2.e, 0x200 no stroke style, 0x400 sa.c_2(0.0f).
    @JvmStatic
    fun rememberTextStyle(
      color: Long,
      fontFamily: Typeface?,
      fontSize: Long,
      textAlign: Layout.Alignment?,
      lineCount: Int,
      margins: ra.d_2?,
      contentPadding: ra.d_2?,
      strokeStyle: sa.b_2?,
      padding: sa.c_2?,
      composer: K0.k_2,
      changed: Int,
      defaults: Int,
    ): sa.e_2 {
      val ellipsize = TextUtils.TruncateAt.END
      val composerImpl = composer as K0.o_2
      composerImpl.V(-804941713)
      var resolvedColor = color
      if ((defaults and 1) != 0) {
        resolvedColor = r_2.b
      }
      val resolvedFontFamily = if ((defaults and 2) != 0) Typeface.DEFAULT else fontFamily
      var resolvedFontSize = fontSize
      if ((defaults and 4) != 0) {
        resolvedFontSize = S4.j_2.w(12.0f, 4294967296L)
      }
      val resolvedTextAlign = if ((defaults and 8) != 0) Layout.Alignment.ALIGN_NORMAL else textAlign
      var resolvedLineCount = lineCount
      if ((defaults and 0x20) != 0) {
        resolvedLineCount = 1
      }
      val emptyDimensions = ra.d_2.e
      val resolvedMargins = if ((defaults and 0x80) != 0) emptyDimensions else margins
      // The test is written the other way round from its neighbours but still gives ra.d_2.e only
      // when bit 0x100 is set.
      val resolvedContentPadding = if ((defaults and 0x100) == 0) contentPadding else emptyDimensions
      val resolvedStrokeStyle = if ((defaults and 0x200) != 0) null else strokeStyle
      val resolvedPadding = if ((defaults and 0x400) != 0) sa.c_2(0.0f) else padding
      composerImpl.V(2096173579)
      // Colour example: changed and 0xe equal to 0 or 8 calls g(); 4 counts as changed without a
      // call; 2 or 6 count as unchanged without a call.
      val z = ((((changed and 0xe) xor 6) > 4 && composerImpl.g(resolvedColor)) || (changed and 6) == 4) or
        composerImpl.h(resolvedFontFamily)
      val z1 = ((((changed and 0x380) xor 0x180) > 256 && composerImpl.g(resolvedFontSize)) || (changed and 0x180) == 256) or z or
        ((((changed and 0x1c00) xor 0xc00) > 2048 && composerImpl.h(resolvedTextAlign)) || (changed and 0xc00) == 2048) or
        composerImpl.h(null)
      val z2 = ((((0x70000 and changed) xor 0x30000) > 131072 && composerImpl.f(resolvedLineCount)) || (changed and 0x30000) == 131072) or
        z1 or composerImpl.h(ellipsize) or composerImpl.h(resolvedMargins) or composerImpl.h(resolvedContentPadding) or
        composerImpl.h(resolvedStrokeStyle) or composerImpl.h(resolvedPadding)
      var remembered = composerImpl.J()
      if (z2 || remembered === K0.j_2.a) {
        val argb = J_2.A(resolvedColor)
        val unitType = L1.m_2.b(resolvedFontSize)
        // Both accepted unit values from L1.m_2.b read the number through L1.m_2.c; any other unit
        // gives 12.0f.
        val textSize =
          when {
            L1.n_2.a(unitType, 4294967296L) -> L1.m_2.c(resolvedFontSize)
            L1.n_2.a(unitType, 8589934592L) -> L1.m_2.c(resolvedFontSize)
            else -> 12.0f
          }
        remembered = sa.e_2(
          argb,
          resolvedFontFamily,
          textSize,
          resolvedTextAlign,
          null,
          resolvedLineCount,
          ellipsize,
          resolvedMargins,
          resolvedContentPadding,
          resolvedStrokeStyle,
          resolvedPadding,
        )
        composerImpl.g0(remembered)
      }
      val textComponent = remembered as sa.e_2
      composerImpl.q(false)
      composerImpl.q(false)
      return textComponent
    }

    // Encodes data with the converter's format and sends it as one TEXT frame through
    // handler.J().j. If the lookup from typeInfo throws SerializationException, the serializer is
    // taken from U4.c_2.z with the value itself instead. Only a Te.g_2 format gets past the check.
    @JvmStatic
    suspend fun sendTextFrame(
      handler: w_2,
      data: OutgoingMessage,
      typeInfo: Hc.a_2,
      converter: m_2,
    ) {
      val format = converter.a
      val serializer =
        try {
          U4.c_2.I((format as Ye.b_2).b, typeInfo)
        } catch (e: SerializationException) {
          U4.c_2.z(data, (format as Ye.b_2).b)
        }
      if (format !is Te.g_2) {
        throw IllegalStateException(("Unsupported format " + format).toString())
      }
      // format.c produces the encoded text, and c_2.L turns it into bytes with Be.d_2.a, the same
      // value the decoder in deserializeWebsocketFrame is built from.
      val bytes = androidx.camera.core.c_2.L((format as Ye.b_2).c(serializer as KSerializer<Any?>, data), Be.d_2.a)
      val frame: q_2 = p_2(FrameType.TEXT, bytes)
      handler.J().j(frame)
    }

    // Writes into operations.k at an offset from the top entry of g: the base is l minus that
    // entry's c. Example: l = 10 and c = 3 give base 7, so index 1 writes k[8]. h must be at least
    // 1, otherwise g[h - 1] is out of range.
    @JvmStatic
    fun setSlotValue(operations: L0.J_2, index: Int, value: Any?) {
      operations.k[operations.l - operations.g[operations.h - 1].c + index] = value
    }

    // Same base as setSlotValue, computed once for two writes; equal indices leave secondValue in
    // the slot.
    @JvmStatic
    fun setSlotPair(
      operations: L0.J_2,
      firstIndex: Int,
      firstValue: Any?,
      secondIndex: Int,
      secondValue: Any?,
    ) {
      val slotStart = operations.l - operations.g[operations.h - 1].c
      val slots = operations.k
      slots[firstIndex + slotStart] = firstValue
      slots[slotStart + secondIndex] = secondValue
    }

    // Chooses by SDK level: R and above always call p8.b_2.a; Q calls p8.a_2.a and ignores an
    // IllegalArgumentException from it; below Q p8.a_2.a runs only when path.isConvex, so a
    // concave path leaves the outline untouched.
    @JvmStatic
    fun setConvexPathCompat(outline: Outline, path: Path) {
      val sdk = Build.VERSION.SDK_INT
      when {
        sdk >= Build.VERSION_CODES.R -> p8.b_2.a(outline, path)
        sdk >= Build.VERSION_CODES.Q -> {
          try {
            p8.a_2.a(outline, path)
          } catch (e: IllegalArgumentException) {
            // a path that cannot be used as an outline leaves the outline unset
          }
        }
        else -> {
          if (path.isConvex) {
            p8.a_2.a(outline, path)
          }
        }
      }
    }

    @JvmStatic
    fun setTintCompat(drawable: Drawable, tintColor: Int) {
      drawable.setTint(tintColor)
    }

    // Builds the 64-bit pattern from eight bytes at pos and reinterprets it with Double.fromBits.
    // Each byte is masked with 0xFF after widening because toLong sign-extends: 0x80 would
    // otherwise become -128 and set every upper bit. Example: big-endian 3F F0 00 00 00 00 00 00
    // gives 0x3FF0000000000000, which is 1.0. pos + 7 must be inside bytes.
    @JvmStatic
    fun readDouble(
      bytes: ByteArray,
      pos: Int,
      bo: ByteOrder,
    ): Double {
      // Any ByteOrder other than BIG_ENDIAN takes the second branch, where bytes[pos + 7] is the
      // most significant byte.
      val long =
        if (bo == ByteOrder.BIG_ENDIAN) {
          ((bytes[pos + 0].toLong() and 0xFFL) shl 56) or
            ((bytes[pos + 1].toLong() and 0xFFL) shl 48) or
            ((bytes[pos + 2].toLong() and 0xFFL) shl 40) or
            ((bytes[pos + 3].toLong() and 0xFFL) shl 32) or
            ((bytes[pos + 4].toLong() and 0xFFL) shl 24) or
            ((bytes[pos + 5].toLong() and 0xFFL) shl 16) or
            ((bytes[pos + 6].toLong() and 0xFFL) shl 8) or
            ((bytes[pos + 7].toLong() and 0xFFL) shl 0)
        } else {
          ((bytes[pos + 7].toLong() and 0xFFL) shl 56) or
            ((bytes[pos + 6].toLong() and 0xFFL) shl 48) or
            ((bytes[pos + 5].toLong() and 0xFFL) shl 40) or
            ((bytes[pos + 4].toLong() and 0xFFL) shl 32) or
            ((bytes[pos + 3].toLong() and 0xFFL) shl 24) or
            ((bytes[pos + 2].toLong() and 0xFFL) shl 16) or
            ((bytes[pos + 1].toLong() and 0xFFL) shl 8) or
            ((bytes[pos + 0].toLong() and 0xFFL) shl 0)
        }
      return Double.fromBits(long)
    }

    /**
     * Gets [Float] using specified byte order.
     * Number of fetched bytes depends in the type.
     */
    @JvmStatic
    fun readFloat(
      bytes: ByteArray,
      pos: Int,
      bo: ByteOrder,
    ): Float {
      // Any order other than BIG_ENDIAN is read as little-endian. Example: little-endian 00 00 80
      // 3F forms 0x3F800000, which Float.fromBits turns into 1.0f; pos + 3 must lie inside the
      // array.
      val int =
        if (bo == ByteOrder.BIG_ENDIAN) {
          (((bytes[pos + 0].toInt() and 0xFF) shl 24) or
            ((bytes[pos + 1].toInt() and 0xFF) shl 16) or
            ((bytes[pos + 2].toInt() and 0xFF) shl 8) or
            ((bytes[pos + 3].toInt() and 0xFF) shl 0))
        } else {
          (((bytes[pos + 3].toInt() and 0xFF) shl 24) or
            ((bytes[pos + 2].toInt() and 0xFF) shl 16) or
            ((bytes[pos + 1].toInt() and 0xFF) shl 8) or
            ((bytes[pos + 0].toInt() and 0xFF) shl 0))
        }
      return Float.fromBits(int)
    }

    /**
     * Gets [Int] using specified byte order.
     * Number of fetched bytes depends in the type.
     */
    @JvmStatic
    fun readInt(
      bytes: ByteArray,
      pos: Int,
      bo: ByteOrder,
    ): Int =
      if (bo == ByteOrder.BIG_ENDIAN) {
        ((bytes[pos + 0].toInt() and 0xFF) shl 24) or
          ((bytes[pos + 1].toInt() and 0xFF) shl 16) or
          ((bytes[pos + 2].toInt() and 0xFF) shl 8) or
          ((bytes[pos + 3].toInt() and 0xFF) shl 0)
      } else {
        ((bytes[pos + 3].toInt() and 0xFF) shl 24) or
          ((bytes[pos + 2].toInt() and 0xFF) shl 16) or
          ((bytes[pos + 1].toInt() and 0xFF) shl 8) or
          ((bytes[pos + 0].toInt() and 0xFF) shl 0)
      }

    // Splits eight bytes into two 32-bit ints and passes them with isSigned to Xi.h_2 without
    // combining them. The first int always comes from pos..pos+3 and the second from pos+4..pos+7;
    // the byte order only decides which end of each group is most significant. Example: big-endian
    // 00 00 00 01 00 00 00 02 and little-endian 01 00 00 00 02 00 00 00 both give ints 1 and 2.
    @JvmStatic
    fun readLongWithFlag(
      bytes: ByteArray,
      pos: Int,
      bo: ByteOrder,
      isSigned: Boolean,
    ): Xi.h_2 {
      val l =
        if (bo == ByteOrder.BIG_ENDIAN) {
          Xi.h_2(
            ((((bytes[pos + 0].toInt() and 0xFF) shl 24) or
              ((bytes[pos + 1].toInt() and 0xFF) shl 16) or
              ((bytes[pos + 2].toInt() and 0xFF) shl 8) or
              ((bytes[pos + 3].toInt() and 0xFF) shl 0))),
            ((((bytes[pos + 4].toInt() and 0xFF) shl 24) or
              ((bytes[pos + 5].toInt() and 0xFF) shl 16) or
              ((bytes[pos + 6].toInt() and 0xFF) shl 8) or
              ((bytes[pos + 7].toInt() and 0xFF) shl 0))),
            isSigned,
          )
        } else {
          Xi.h_2(
            ((((bytes[pos + 3].toInt() and 0xFF) shl 24) or
              ((bytes[pos + 2].toInt() and 0xFF) shl 16) or
              ((bytes[pos + 1].toInt() and 0xFF) shl 8) or
              ((bytes[pos + 0].toInt() and 0xFF) shl 0))),
            ((((bytes[pos + 7].toInt() and 0xFF) shl 24) or
              ((bytes[pos + 6].toInt() and 0xFF) shl 16) or
              ((bytes[pos + 5].toInt() and 0xFF) shl 8) or
              ((bytes[pos + 4].toInt() and 0xFF) shl 0))),
            isSigned,
          )
        }
      return l
    }

    /**
     * Gets [Short] using specified byte order.
     * Number of fetched bytes depends in the type.
     */
    @JvmStatic
    fun readShort(
      bytes: ByteArray,
      pos: Int,
      bo: ByteOrder,
    ): Int =
      if (bo == ByteOrder.BIG_ENDIAN) {
        (((bytes[pos + 0].toInt() and 0xFF) shl 8) or
          ((bytes[pos + 1].toInt() and 0xFF) shl 0))
      } else {
        (((bytes[pos + 1].toInt() and 0xFF) shl 8) or
          ((bytes[pos + 0].toInt() and 0xFF) shl 0))
      }

    // Replaces each %s in template, left to right, with the string form of the next argument;
    // surplus arguments are appended in square brackets and surplus placeholders stay as literal
    // %s. Examples: ("a %s b %s", 1) gives "a 1 b %s"; ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
    @JvmStatic
    fun lenientFormat(
      template: String,
      vararg args: Any?,
    ): String {
      // The cast lets the loop overwrite each slot with its String, so the second loop appends
      // only ready strings.
      @Suppress("UNCHECKED_CAST")
      val values = args as Array<Any?>
      var i = 0
      while (i < values.size) {
        val arg = values[i]
        val text: String
        // A null argument becomes "null" without any call on it.
        if (arg == null) {
          text = "null"
        } else {
          // A toString that throws does not stop the formatting: a warning with the exception is
          // logged and the argument appears as <ClassName@hexIdentityHash threw ExceptionClass>.
          text =
            try {
              arg.toString()
            } catch (e: Exception) {
              // Default toString() behavior - see Object.toString()
              val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
              Logger.getLogger("com.google.common.base.Strings")
                .logp(
                  Level.WARNING,
                  "com.google.common.base.Strings",
                  "lenientToString",
                  "Exception during lenientFormat for $objectToString",
                  e,
                )
              "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
        values[i] = text
        i++
      }

      // start substituting the arguments into the '%s' placeholders
      val builder = StringBuilder(template.length + 16 * values.size)
      // templateStart marks the first template character not yet copied; after each match it moves
      // past the two characters of %s.
      var templateStart = 0
      i = 0
      while (i < values.size) {
        // Searching the template, not the builder, means a %s inside an inserted value is never
        // treated as a placeholder.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
          break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        templateStart = placeholderStart + 2
      }
      // The rest of the template after the last used placeholder is copied even when the loop
      // broke early.
      builder.append(template, templateStart, template.length)

      // if we run out of placeholders, append the extra args in square braces
      if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
          builder.append(", ")
          builder.append(values[i++])
        }
        builder.append(']')
      }
      return builder.toString()
    }

    // Returns the shared delegate for the camera builders; while the field is null, z7.z_2.i gets
    // the message and delegate!! throws if execution continues, so callers never receive null.
    @JvmStatic
    fun cameraUpdateFactory(): S7.b_2 {
      val delegate = cameraUpdateFactoryDelegate
      z7.z_2.i(delegate, "CameraUpdateFactory is not initialized")
      return delegate!!
    }

    /**
     * Creates a channel for the given capacity and overflow policy; [defaults] marks
     * which of the other arguments take their default values.
     */
    @JvmStatic
    fun Channel(
      capacity: Int,
      defaults: Int,
      onBufferOverflow: BufferOverflow?,
    ): Ie.f_2 {
      // defaults bit 1 forces capacity 0 and bit 2 forces SUSPEND, whatever was passed. Example:
      // Channel(7, 3, DROP_OLDEST) ignores both arguments and builds Ie.f_2(0).
      var resolvedCapacity = capacity
      var overflow = onBufferOverflow
      if ((defaults and 1) != 0) {
        resolvedCapacity = 0
      }
      if ((defaults and 2) != 0) {
        overflow = BufferOverflow.SUSPEND
      }
      // Capacities -2, -1, 0 and Int.MAX_VALUE each have a branch and every other value, negatives
      // included, goes to else. Int.MAX_VALUE ignores the policy; for -2 and 0 a policy other than
      // SUSPEND gives Ie.q_2 with capacity 1.
      return when (resolvedCapacity) {
        // buffered: default capacity
        -2 -> {
          if (overflow == BufferOverflow.SUSPEND) Ie.f_2(Ie.i_2.b) else Ie.q_2(1, overflow)
        }
        // conflated
        -1 -> {
          // Example: Channel(-1, 0, DROP_LATEST) throws here, while Channel(-1, 2, null) passes
          // because bit 2 forces SUSPEND.
          if (overflow != BufferOverflow.SUSPEND) {
            throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
          }
          Ie.q_2(1, BufferOverflow.DROP_OLDEST)
        }
        // rendezvous
        0 -> {
          if (overflow == BufferOverflow.SUSPEND) Ie.f_2(0) else Ie.q_2(1, overflow)
        }
        // unlimited
        Int.MAX_VALUE -> Ie.f_2(Int.MAX_VALUE)
        else -> {
          // Example: Channel(5, 0, DROP_LATEST) gives Ie.q_2(5, DROP_LATEST), and Channel(5, 0,
          // SUSPEND) gives Ie.f_2(5).
          if (overflow == BufferOverflow.SUSPEND) Ie.f_2(resolvedCapacity) else Ie.q_2(resolvedCapacity, overflow)
        }
      }
    }

    // Lays out one node holding a header call with the text Compare to my favourites and
    // onBackButtonClick, a legend and a clickable chart built from the same entries, a finish-time
    // StatRow, three StatRows with null data, and a q1_2.b call, separated by 16f and 24f spacers.
    // The flags of the first four arguments decide whether the body is skipped; onEntryClick is
    // only handed to the restart lambda.
    @JvmStatic
    fun ComparisonScreen(
      onBackButtonClick: Function0<Any?>,
      entries: ArrayList<ComparisonEntry>,
      finishTimeData: FinishTimeData,
      onFinishTimeClick: Function0<Any?>?,
      onEntryClick: Function1<Any?, Any?>?,
      composer: K0.k_2,
      changed: Int,
    ) {
      val composerImpl = composer as K0.o_2
      composerImpl.X(-2105390671)
      // Each argument adds its higher flag (4, 32, 256, 2048) when j() reports it and its lower
      // one (2, 16, 128, 1024) otherwise, on top of changed.
      val dirty = changed or (if (composerImpl.j(onBackButtonClick)) 4 else 2) or
        (if (composerImpl.j(entries)) 32 else 16) or
        (if (composerImpl.j(finishTimeData)) 256 else 128) or
        (if (composerImpl.j(onFinishTimeClick)) 2048 else 1024)
      // 0x493 keeps bit 0 and the lower flag of each argument. Example: changed = 0 and all four
      // j() calls false give 2|16|128|1024 = 1170, so z() is asked and a true answer takes P()
      // instead of drawing; a higher flag breaks the equality unless changed also carries the
      // lower bit.
      if ((dirty and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.P()
      } else {
        val modifier = com.bumptech.glide.e_2.x(
          androidx.compose.foundation.a_2.b(
            a.a_2.D(androidx.compose.foundation.layout.c_2.c),
            (composerImpl.l(B_2.a) as androidx.compose.material.z_2).c(),
            J_2.a,
          ),
          com.bumptech.glide.e_2.o(composerImpl),
        )
        val smallSpacing = 16f
        val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, smallSpacing)
        val measurePolicy: s_2 = v0.r_2.a(v0.h_2.b, X0.b_2.m, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap: CompositionLocalMap = composerImpl.n()
        val materializedModifier = X0.o_2.c(composerImpl, paddedModifier)
        val nodeConstructor = androidx.compose.ui.node.i_2.b
        composerImpl.Z()
        // composerImpl.O chooses between creating the node with m(nodeConstructor) and j0(); both
        // paths are followed by the same setter calls.
        if (composerImpl.O) {
          composerImpl.m(nodeConstructor)
        } else {
          composerImpl.j0()
        }
        K0.b_2.v(composerImpl, measurePolicy, androidx.compose.ui.node.i_2.g)
        K0.b_2.v(composerImpl, localMap, androidx.compose.ui.node.i_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.i_2.j
        // The key hash is written only when O is true or J() returns something other than the P
        // value captured above.
        if (composerImpl.O || composerImpl.J() != compositeKeyHash) {
          v1_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        K0.b_2.v(composerImpl, materializedModifier, androidx.compose.ui.node.i_2.d)
        // ((dirty shl 6) and 0x380) or 0x30 moves onBackButtonClick's flag from bits 1 and 2 up to
        // bits 7 and 8: 4 becomes 256 and 2 becomes 128, with 0x30 added.
        com.google.common.reflect.d_2.G(
          null,
          "Compare to my favourites",
          onBackButtonClick,
          composerImpl,
          ((dirty shl 6) and 0x380) or 0x30,
        )
        // The entries are mapped to ChartEntry twice, once here for the legend and again for the
        // chart, so the two lists are separate objects.
        val legendEntries = entries.map { ChartEntry(it.label, it.value) }
        EntryLegend.render(null, legendEntries, composerImpl, 0)
        val modifierCompanion = X0.k_2.a
        Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(modifierCompanion, smallSpacing))
        composerImpl.V(1849434622)
        var remembered = composerImpl.J()
        // Ye.n_2(12) is built only when J() returns K0.j_2.a, so one stored callback is reused on
        // later runs.
        if (remembered === K0.j_2.a) {
          remembered = Ye.n_2(12)
          composerImpl.g0(remembered)
        }
        val chartClick = remembered as Function0<Any?>
        composerImpl.q(false)
        val chartModifier = androidx.compose.foundation.a_2.e(modifierCompanion, chartClick)
        val chartEntries = entries.map { ChartEntry(it.label, it.value) }
        EntryChart.render(chartModifier, chartEntries, composerImpl, 48)
        val largeSpacing = 24f
        Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(modifierCompanion, largeSpacing))
        Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(modifierCompanion, largeSpacing))
        // (dirty and 0x380) and (dirty and 0x1c00) hand on the flags of finishTimeData and
        // onFinishTimeClick at their own bit positions, with 0x30 added.
        StatRow.render(
          null,
          "Finish time",
          finishTimeData,
          onFinishTimeClick,
          composerImpl,
          (dirty and 0x380) or 0x30 or (dirty and 0x1c00),
          1,
        )
        Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(modifierCompanion, largeSpacing))
        // These rows pass null data and callbacks with 13 as the last argument; 48 equals the 0x30
        // also given to the finish-time row.
        StatRow.render(null, "Average speed", null, null, composerImpl, 48, 13)
        Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(modifierCompanion, largeSpacing))
        StatRow.render(null, "Fastest split", null, null, composerImpl, 48, 13)
        Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(modifierCompanion, largeSpacing))
        StatRow.render(null, "Followers", null, null, composerImpl, 48, 13)
        Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(modifierCompanion, largeSpacing))
        q1_2.b(null, composerImpl, 0)
        Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(modifierCompanion, smallSpacing))
        composerImpl.q(true)
      }
      // s() runs on both paths; a returned scope gets a restart holding the same arguments and the
      // original changed, not the computed dirty.
      val scope: p0_2? = composerImpl.s()
      if (scope != null) {
        scope.d = ComparisonScreenRestart(onBackButtonClick, entries, finishTimeData, onFinishTimeClick, onEntryClick, changed)
      }
    }

    // Wraps ElevationContent in s1_2.b with 24f padding on both sides, 8f on top and 0f at the
    // bottom. It skips under the same four-flag test as ComparisonScreen. ElevationContent gets 0
    // as its last argument and ElevationRestart gets 1; ElevationSection passes them the other way
    // round.
    @JvmStatic
    fun ElevationCard(
      modifier: X0.n_2?,
      elevationData: List<Any?>,
      markers: List<Any?>?,
      onMarkerClick: Function1<Any?, Any?>,
      composer: K0.k_2,
      changed: Int,
    ) {
      val composerImpl = composer as K0.o_2
      composerImpl.X(115101617)
      // Example: changed = 0 with every h()/j() check false gives 2|16|128|1024 = 1170 under mask
      // 0x493, and only then is z() consulted.
      if (((changed or (if (composerImpl.h(modifier)) 4 else 2) or
          (if (composerImpl.j(elevationData)) 32 else 16) or
          (if (composerImpl.j(markers)) 256 else 128) or
          (if (composerImpl.j(onMarkerClick)) 2048 else 1024)) and 0x493) == 1170 && composerImpl.z()
      ) {
        composerImpl.P()
      } else {
        val horizontalPadding = 24f
        val topPadding = 8f
        s1_2.b(
          androidx.compose.foundation.layout.a_2.m(X0.k_2.a, horizontalPadding, topPadding, horizontalPadding, 0.0f, 8),
          null,
          0L,
          null,
          0.0f,
          S0.d_2.e(910583918, ElevationContent(modifier, elevationData, markers, onMarkerClick, 0), composerImpl),
          composerImpl,
          1572864,
          62,
        )
      }
      val scope: p0_2? = composerImpl.s()
      if (scope != null) {
        scope.d = ElevationRestart(modifier, elevationData, markers, onMarkerClick, changed, 1)
      }
    }

    // Hosts ParticipantCardContent inside s1_2.b and gives it four remembered b0_2 values starting
    // at 0.0f plus a compact flag from the screen height. Flags for the first ten arguments gather
    // in dirtyAll and elevationData's flag in dirty1. defaults bit 1 marks modifier as defaulted:
    // its flag is forced and X0.k_2.a replaces it in the drawn branch.
    @JvmStatic
    fun ParticipantCard(
      modifier: X0.n_2?,
      rank: String?,
      participantName: String,
      finishTime: String?,
      averageTime: String,
      pace: String?,
      distance: String?,
      distanceUnit: String,
      accentColor: Long,
      splits: List<Any?>?,
      elevationData: List<Any?>?,
      composer: K0.k_2,
      changed: Int,
      changed1: Int,
      defaults: Int,
    ) {
      val composerImpl = composer as K0.o_2
      composerImpl.X(474062268)
      val modifierDefaulted = defaults and 1
      var dirty: Int
      var resolvedModifier: X0.n_2?
      if (modifierDefaulted != 0) {
        // 6 sets bit 1, the bit the skip test looks for, so a defaulted modifier never prevents
        // skipping.
        dirty = changed or 6
        resolvedModifier = modifier
      } else {
        resolvedModifier = modifier
        dirty = (if (composerImpl.h(modifier)) 4 else 2) or changed
      }
      // An argument is compared only when its two bits in changed are 0; otherwise changed already
      // carries its flag. Example: changed and 0x30 equal to 0x20 skips h(rank) and keeps 32.
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(rank)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(participantName)) 256 else 128)
      }
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(finishTime)) 2048 else 1024)
      }
      if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(averageTime)) 16384 else 8192)
      }
      if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(pace)) 131072 else 65536)
      }
      if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.h(distance)) 1048576 else 524288)
      }
      if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(distanceUnit)) 8388608 else 4194304)
      }
      // accentColor is compared with g() when its bits are clear; splits is always compared with
      // j(), whatever changed holds.
      val dirtyAll = (if ((0x6000000 and changed) == 0) dirty or (if (composerImpl.g(accentColor)) 67108864 else 33554432) else dirty) or
        (if (composerImpl.j(splits)) 536870912 else 268435456)
      // elevationData's flag lives in the separate changed1 word: 4 when j() reports it, 2
      // otherwise.
      val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composerImpl.j(elevationData)) 2 else 4) else changed1
      // 0x12492493 keeps bit 0 and the lower bit of each of the ten pairs; 306783378 is that mask
      // without bit 0. Example: changed = 0, changed1 = 0, no defaults and every check false leave
      // only lower flags in dirtyAll and make dirty1 = 2, so z() decides.
      if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.z()) {
        composerImpl.P()
      } else {
        // The default replaces modifier only in the drawn branch; on the skip path
        // resolvedModifier stays as passed.
        resolvedModifier = if (modifierDefaulted != 0) X0.k_2.a else resolvedModifier
        composerImpl.V(1849434622)
        // Each of the four holders is made once: a J() or v1_2.l result equal to K0.j_2.a is
        // replaced by a new b0_2(0.0f) stored with g0, and later runs get the stored one.
        var firstRemembered = composerImpl.J()
        val empty: T_2 = K0.j_2.a
        if (firstRemembered === empty) {
          firstRemembered = b0_2(0.0f)
          composerImpl.g0(firstRemembered)
        }
        val firstHeight = firstRemembered as b0_2
        var secondRemembered = v1_2.l(composerImpl, false, 1849434622)
        if (secondRemembered === empty) {
          secondRemembered = b0_2(0.0f)
          composerImpl.g0(secondRemembered)
        }
        val secondHeight = secondRemembered as b0_2
        var thirdRemembered = v1_2.l(composerImpl, false, 1849434622)
        if (thirdRemembered === empty) {
          thirdRemembered = b0_2(0.0f)
          composerImpl.g0(thirdRemembered)
        }
        val thirdHeight = thirdRemembered as b0_2
        var fourthRemembered = v1_2.l(composerImpl, false, 1849434622)
        if (fourthRemembered === empty) {
          fourthRemembered = b0_2(0.0f)
          composerImpl.g0(fourthRemembered)
        }
        val fourthHeight = fourthRemembered as b0_2
        composerImpl.q(false)
        val context = composerImpl.l(AndroidCompositionLocals_androidKt.b) as Context
        // screens lower than 600dp get the compact layout
        val isCompactHeight = context.resources.configuration.screenHeightDp < 600
        // The heights go to ParticipantCardContent as first, third, second, fourth; keep this
        // order in step with its parameters. Only modifier's flag bits, dirtyAll and 0xe, are
        // passed on, with 0x180000 added.
        s1_2.b(
          resolvedModifier,
          null,
          0L,
          null,
          0.0f,
          S0.d_2.e(
            52248953,
            ParticipantCardContent(
              distance,
              firstHeight,
              thirdHeight,
              secondHeight,
              fourthHeight,
              isCompactHeight,
              pace,
              accentColor,
              rank,
              participantName,
              finishTime,
              averageTime,
              distanceUnit,
              splits,
              elevationData,
            ),
            composerImpl,
          ),
          composerImpl,
          (dirtyAll and 0xe) or 0x180000,
          62,
        )
      }
      // The restart gets resolvedModifier plus the original changed, changed1 and defaults, so a
      // rerun works out flags and defaults again.
      val scope: p0_2? = composerImpl.s()
      if (scope != null) {
        scope.d = ParticipantCardRestart(
          resolvedModifier,
          rank,
          participantName,
          finishTime,
          averageTime,
          pace,
          distance,
          distanceUnit,
          accentColor,
          splits,
          elevationData,
          changed,
          changed1,
          defaults,
        )
      }
    }

    // Wraps ElevationContent, with 1 as its last argument, in AppTheme.render and registers an
    // ElevationRestart with 0. Unlike ElevationCard it never compares modifier, so bit 1 of the
    // 1170 pattern has to come from changed before the body can be skipped.
    @JvmStatic
    fun ElevationSection(
      modifier: X0.n_2?,
      elevationData: List<Any?>,
      markers: List<Any?>?,
      onMarkerClick: Function1<Any?, Any?>,
      composer: K0.k_2,
      changed: Int,
    ) {
      val composerImpl = composer as K0.o_2
      composerImpl.X(-1341141887)
      if ((((if (composerImpl.j(elevationData)) 32 else 16) or changed or
          (if (composerImpl.j(markers)) 256 else 128) or
          (if (composerImpl.j(onMarkerClick)) 2048 else 1024)) and 0x493) == 1170 && composerImpl.z()
      ) {
        composerImpl.P()
      } else {
        AppTheme.render(
          null,
          false,
          S0.d_2.e(-569311135, ElevationContent(modifier, elevationData, markers, onMarkerClick, 1), composerImpl),
          composerImpl,
          384,
          3,
        )
      }
      val scope: p0_2? = composerImpl.s()
      if (scope != null) {
        scope.d = ElevationRestart(modifier, elevationData, markers, onMarkerClick, changed, 0)
      }
    }

    // Returns the name, then "(" with every parameter type mapped through yd.b_2.m and joined with
    // no separator, then ")" and Jd.d_2.b of the return type. Example: a method named run with no
    // parameters gives "run()" followed by the return-type text.
    @JvmStatic
    fun methodSignature(method: Method): String {
      val name = method.name
      val parameters = method.parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")", transform = yd.b_2.m)
      return name + parameters + Jd.d_2.b(method.returnType)
    }

    // Asks the scope for a Context by class. Any Exception, including a failed cast, is replaced
    // by Gc.c_2 with the setup hint, and the original exception is not passed on.
    @JvmStatic
    fun androidContext(scope: Pj.c_2): Context {
      try {
        return scope.a(null, null, z_2.a.b(Context::class.java)) as Context
      } catch (e: Exception) {
        throw Gc.c_2(
          "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
          6,
        )
      }
    }

    // For each name, the name is encoded with uc.b_2.e(name, false) and every value with e(value,
    // true) before p0 adds them; a name for which r returns null is added with an empty list.
    @JvmStatic
    fun appendAllEncoded(builder: Cc.p_2, parameters: uc.y_2) {
      for (name in parameters.names()) {
        val values = parameters.r(name) ?: emptyList()
        val encodedName = uc.b_2.e(name, false)
        builder.p0(encodedName, values.map { uc.b_2.e(it, true) })
      }
    }

    // Throws only when expected is non-null and non-negative, method differs from uc.u.d, and the
    // counts differ. Example: expected 100 with received 90 throws; expected -1 or null returns
    // without checking.
    @JvmStatic
    fun checkContentLength(expected: Long?, received: Long, method: uc.u) {
      if (expected != null && expected >= 0L) {
        if (method != uc.u.d) {
          if (expected != received) {
            throw IllegalStateException(
              "Content-Length mismatch: expected $expected bytes, but received $received bytes",
            )
          }
          return
        }
      }
    }

    // Reverse direction of appendAllEncoded: names go through uc.b_2.d with 15 as last argument
    // and values with 11, into a new uc.o_2(1) builder whose a is wrapped in uc.A_2. A name with
    // null values is kept with an empty list.
    @JvmStatic
    fun decodeParameters(parameters: Cc.p_2): uc.y_2 {
      val builder: Cc.q_2 = uc.o_2(1)
      for (name in parameters.names()) {
        val values = parameters.r(name) ?: emptyList()
        val decodedName = uc.b_2.d(name, 0, 0, 15)
        builder.p0(decodedName, values.map { uc.b_2.d(it, 0, 0, 11) })
      }
      return uc.A_2(builder.a)
    }

    // Calls decoder.b() first, then hands the possibly null serialName and serializer.a to
    // Xe.b0_2.k.
    @JvmStatic
    fun throwUnknownSubtypeName(serializer: Te.c_2, decoder: We.a_2, serialName: String?) {
      decoder.b()
      Xe.b0_2.k(serialName, serializer.a)
    }

    // Uses the name from l() of the value's runtime class, and that class's toString when l()
    // returns null.
    @JvmStatic
    fun throwUnregisteredSubtype(serializer: Te.c_2, encoder: We.d_2, value: Any) {
      encoder.b()
      val baseClass = serializer.a
      val actualClass = z_2.a.b(value.javaClass)
      val className = actualClass.l()
      Xe.b0_2.k(className ?: actualClass.toString(), baseClass)
    }

    // Walks the baseContext chain of ContextWrappers and returns the first Application. The walk
    // stops at the first context that is not a ContextWrapper, and then an IllegalStateException
    // naming the starting context is thrown.
    @JvmStatic
    fun findApplication(context: Context): Application {
      if (context is Application) {
        return context
      }
      var current: Context? = context
      while (current is ContextWrapper) {
        current = current.baseContext
        if (current is Application) {
          return current
        }
      }
      throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    // Only two kinds give a result: a ColorDrawable becomes a single-colour list of its current
    // color, and on Q or later a ColorStateListDrawable returns its own list; any other drawable
    // gives null.
    @JvmStatic
    fun getColorStateList(drawable: Drawable): ColorStateList? {
      if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
      }
      return null
    }

    // Each camera builder takes the shared delegate and gets a request from e(). It writes its
    // arguments in a fixed order and sends them with d() and its own code, 7 here. The strong
    // binder from the reply is wrapped by G7.d_2.Q and Kj.a_2. A RemoteException is rethrown as
    // the unchecked RuntimeRemoteException.
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): Kj.a_2 {
      return try {
        val delegate: J7.a_2 = cameraUpdateFactory()
        val data = delegate.e()
        N7.g_2.c(data, cameraPosition)
        val reply = delegate.d(data, 7)
        // The binder must be read before reply.recycle(); keep the recycle call last among the
        // reply calls.
        val update = G7.d_2.Q(reply.readStrongBinder())
        reply.recycle()
        Kj.a_2(update)
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
    }

    // Code 8; latLng is passed to z7.z_2.i with a message before the delegate is fetched.
    @JvmStatic
    fun newLatLng(latLng: LatLng): Kj.a_2 {
      z7.z_2.i(latLng, "latLng must not be null")
      return try {
        val delegate: J7.a_2 = cameraUpdateFactory()
        val data = delegate.e()
        N7.g_2.c(data, latLng)
        val reply = delegate.d(data, 8)
        val update = G7.d_2.Q(reply.readStrongBinder())
        reply.recycle()
        Kj.a_2(update)
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
    }

    // Code 10; the bounds are written before the padding, and the writes must keep this order.
    @JvmStatic
    fun newLatLngBoundsWithPadding(latLngBounds: LatLngBounds, padding: Int): Kj.a_2 {
      return try {
        val delegate: J7.a_2 = cameraUpdateFactory()
        val data = delegate.e()
        N7.g_2.c(data, latLngBounds)
        data.writeInt(padding)
        val reply = delegate.d(data, 10)
        val update = G7.d_2.Q(reply.readStrongBinder())
        reply.recycle()
        Kj.a_2(update)
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
    }

    // Code 11; writes the bounds, then width, height and padding as ints, in that order.
    @JvmStatic
    fun newLatLngBoundsWithSize(latLngBounds: LatLngBounds, width: Int, height: Int, padding: Int): Kj.a_2 {
      return try {
        val delegate: J7.a_2 = cameraUpdateFactory()
        val data = delegate.e()
        N7.g_2.c(data, latLngBounds)
        data.writeInt(width)
        data.writeInt(height)
        data.writeInt(padding)
        val reply = delegate.d(data, 11)
        val update = G7.d_2.Q(reply.readStrongBinder())
        reply.recycle()
        Kj.a_2(update)
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
    }

    // Code 9; a fixed 15.0f is written after the position, so callers cannot choose that value.
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng): Kj.a_2 {
      return try {
        val delegate: J7.a_2 = cameraUpdateFactory()
        val data = delegate.e()
        N7.g_2.c(data, latLng)
        data.writeFloat(15.0f)
        val reply = delegate.d(data, 9)
        val update = G7.d_2.Q(reply.readStrongBinder())
        reply.recycle()
        Kj.a_2(update)
      } catch (e: RemoteException) {
        throw RuntimeRemoteException(e)
      }
    }
  }
}
