/*
 * Holds static helpers in the companion of an abstract decoder base; the base's decode checks the
 * input buffer's layout and then hands it to the subclass's decodeBuffer. Every logging helper
 * passes its tag through truncateTag and then gates the call on isLoggable, which checks the
 * shared, mutable logLevel before asking Log.isLoggable. The function-type helpers share one
 * type-argument layout: createFunctionTypeFromParts builds it, and getArity, getValueArguments,
 * getParameterTypes and getExtensionReceiverType read it back through two annotations. Text
 * helpers convert between strings and bytes, and writeUtf8 encodes by hand into a segmented
 * buffer. The composables DrawComposable, ParticipantsPodium, ParticipantItem and IconBadge each
 * compute their own change bits before deciding whether to skip, and ParticipantsPodium lays out
 * three ParticipantItem calls.
 */
package androidx.camera.core

import androidx.compose.runtime.CompositionLocalMap
import K0.p0_2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.ui.ZIndexElement
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.internal.measurement.s1_2
import com.google.android.gms.internal.play_billing.v1_2

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.nio.charset.CodingErrorAction
import java.util.Arrays
import java.util.Objects

import kotlin.reflect.jvm.internal.impl.types.M_2
import kotlin.reflect.jvm.internal.impl.types.w_2

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.global.Feature

import v0.d0_2

/**
 * Subclasses supply decodeBuffer and withSeparator, while decode is the shared entry point that
 * validates the buffer before delegating.
 */
abstract class c_2 : com.google.common.hash.i_2 {

    /**
     * decode reaches decodeBuffer only after two steps: the condition passed to l7.a_2.f, and a
     * false result from inputBuffer.g(Int.MIN_VALUE); when g returns true, decode returns null and
     * decodeBuffer is never called.
     */
    open fun decode(inputBuffer: N6.e_2): N6.c_2? {
        val data = inputBuffer.d
        // The buffer must sit at position 0, be backed by an array and have array offset 0, so
        // that subclasses can index the backing array directly from its start.
        l7.a_2.f(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        if (inputBuffer.g(Int.MIN_VALUE)) {
            return null
        }
        return decodeBuffer(inputBuffer, data)
    }

    abstract fun withSeparator(separator: Char): c_2

    /**
     * In this file decodeBuffer is called only from decode, and it receives the same ByteBuffer
     * that decode checked (inputBuffer.d).
     */
    abstract fun decodeBuffer(inputBuffer: N6.e_2, data: ByteBuffer?): N6.c_2?

    companion object {
        const val levelNone = 0

        @JvmField
        var logTagOverride: String? = null

        // Acts as a process-wide threshold: any level at or above logLevel is logged without
        // asking Log.isLoggable. With the default DEBUG (3), the levels DEBUG, INFO, WARN and
        // ERROR always pass, and only VERBOSE (2) falls through to the system check.
        @JvmField
        var logLevel = Log.DEBUG

        // The arguments are laid out as in createFunctionTypeFromParts (context receivers, then
        // the receiver, then the parameters, then the return type), and this returns only the
        // parameters. Example: 2 context receivers, a receiver and 3 parameters give 7 arguments;
        // startIndex is 1 + 2 = 3, endExclusive is 6, and subList(3, 6) holds the three
        // parameters.
        @JvmStatic
        fun getValueArguments(type: w_2): List<*> {
            isSuspendOrFunctionType(type)
            val arguments = type.w()
            val arity = getArity(type)
            // The receiver slot is skipped only when the type is a function kind and also carries
            // the Bd.o_2.p annotation; getArity supplies the number of leading context entries.
            val startIndex = (if (isSuspendOrFunctionType(type) && type.annotations.v(Bd.o_2.p) != null) 1 else 0) + arity
            // Dropping the last argument excludes the return type. If startIndex ends up past
            // endExclusive, subList throws.
            val endExclusive = arguments.size - 1
            return arguments.subList(startIndex, endExclusive)
        }

        @JvmStatic
        fun isSuspendOrFunctionType(type: w_2): Boolean {
            val classifierDescriptor = type.J().a()
            if (classifierDescriptor != null) {
                val functionKind = getFunctionKind(classifierDescriptor)
                if (functionKind == Cd.g_2.c || functionKind == Cd.j_2.c) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isDebugLoggable(tag: String?): Boolean =
            isLoggable(Log.DEBUG, truncateTag(tag))

        // Example: with logLevel at DEBUG (3), a WARN (5) request passes at once because 3 <= 5.
        // If logLevel is raised to ERROR (6), the same request is decided by Log.isLoggable. That
        // platform call rejects tags longer than 23 characters on API 25 and below, which is why
        // every caller here truncates first.
        @JvmStatic
        fun isLoggable(level: Int, tag: String?): Boolean {
            if (logLevel <= level) {
                return true
            }
            return Log.isLoggable(tag, level)
        }

        @JvmStatic
        fun isFunctionType(type: w_2): Boolean {
            val classifierDescriptor = type.J().a()
            return (if (classifierDescriptor != null) getFunctionKind(classifierDescriptor) else null) == Cd.j_2.c
        }

        @JvmStatic
        fun isCompleted(job: Sj.b_2): Boolean {
            return job.e()
        }

        @JvmStatic
        fun applyFontWeightAdjustment(configuration: Configuration, baseTypeface: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || configuration.fontWeightAdjustment == Int.MAX_VALUE || configuration.fontWeightAdjustment == 0 || baseTypeface == null) {
                return null
            }
            val weight = baseTypeface.weight
            return Typeface.create(baseTypeface, app.widget.N_2.f(configuration.fontWeightAdjustment + weight, 1, 1000), baseTypeface.isItalic)
        }

        @JvmStatic
        fun setOnTextChangedListener(editText: EditText, callback: Function1<Any?, Any?>) {
            editText.addTextChangedListener(Uf.f_2(2, callback))
        }

        // Bit 0 of mask selects the default UTF-8 charset.
        @JvmStatic
        fun readString(source: Qe.i_2, charset: Charset?, mask: Int): String {
            // When bit 0 is clear, charset must be non-null or the !! throws. A charset passed
            // explicitly that equals Be.d_2.a also takes the Qe.j_2.g path below rather than a
            // decoder.
            val selectedCharset: Charset = (if ((mask and 1) != 0) Be.d_2.a else charset)!!
            if (selectedCharset == Be.d_2.a) {
                return Qe.j_2.g(source)
            }
            return rd.a_2.o(selectedCharset.newDecoder(), source)
        }

        @JvmStatic
        fun matchesFilter(value: Any?, included: Collection<Any?>?, excluded: Collection<Any?>?): Boolean {
            if (included == null && excluded == null) return false
            if (excluded == null) return included!!.contains(value)
            if (included == null) return !excluded.contains(value)
            return !excluded.contains(value) || included.contains(value)
        }

        @JvmStatic
        fun encodeToBytes(text: String, charset: Charset): ByteArray {
            val utf8 = Be.d_2.a
            if (charset == utf8) {
                // Despite its name this is the UTF-16 char count, used as the end of the wrapped
                // range, so the whole string is encoded.
                val lengthUtf8Bytes = text.length
                S4.n_2.f(0, lengthUtf8Bytes, text.length)
                val encoder: CharsetEncoder = utf8.newEncoder()
                val action = CodingErrorAction.REPORT
                val byteBuffer: ByteBuffer =
                    encoder.onMalformedInput(action)
                        .onUnmappableCharacter(action).encode(CharBuffer.wrap(text, 0, lengthUtf8Bytes))
                // The encoder's result array often has spare capacity beyond the encoded bytes. It
                // is returned as-is only when it holds exactly the remaining bytes from offset 0;
                // otherwise the bytes are copied into an exact-size array. Example: "é" yields 2
                // bytes, and a 3-byte backing array would be copied into a 2-byte one.
                return if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0 && byteBuffer.remaining() == byteBuffer.array().size) {
                    byteBuffer.array()
                } else {
                    val bArr = ByteArray(byteBuffer.remaining())
                    byteBuffer.get(bArr)
                    bArr
                }
            }
            return r5.b_2.p(
                charset.newEncoder(),
                text, 0, text.length
            )
        }

        @JvmStatic
        fun toBounds(insets: d2.d_2): v0.N_2 {
            return v0.N_2(insets.a, insets.b, insets.c, insets.d)
        }

        @JvmStatic
        fun truncateTag(tag: String?): String? {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 || tag!!.length <= 23) {
                return tag
            }
            return tag.substring(0, 23)
        }

        @JvmStatic
        fun logWarning(tag: String?, message: String) {
            val truncated = truncateTag(tag)
            if (isLoggable(Log.WARN, truncated)) {
                Log.w(truncated, message)
            }
        }

        @JvmStatic
        fun logWarningWithError(tag: String?, message: String, throwable: Throwable?) {
            val truncated = truncateTag(tag)
            if (isLoggable(Log.WARN, truncated)) {
                Log.w(truncated, message, throwable)
            }
        }

        @JvmStatic
        fun whenLaidOut(view: View, onLaidOut: Function3<Any?, Any?, Any?, Any?>) {
            if (view.width <= 0 || view.height <= 0) {
                view.viewTreeObserver.addOnPreDrawListener(ii.g_2(view, onLaidOut))
            } else {
                onLaidOut.h(view, view.width, view.height)
            }
        }

        // Encodes the text as UTF-8 straight into the buffer's segments; unpaired surrogates are written as '?'.
        @JvmStatic
        fun writeUtf8(buffer: Qe.a_2, text: CharSequence) {
            val length = text.length
            val string = text.toString()
            Qe.j_2.a(string.length, 0, length)
            var index = 0
            // Each pass consumes one char, a run of ASCII chars, or a surrogate pair, and adds the
            // bytes it writes to both segment.c and buffer.c, except on the '?' path, where
            // buffer.F is called instead.
            while (index < length) {
                val current = string[index]
                if (current < '\u0080') {
                    // ASCII fast path. Because offset is -index, index + offset is the number of
                    // bytes written so far in this run. limit stops the run at the end of the text
                    // or after segment.a() chars, whichever comes first.
                    val segment = buffer.y(1)
                    val data = segment.a
                    val offset = -index
                    val limit = Math.min(length, segment.a() + index)
                    var next = index + 1
                    data[segment.c + (index + offset)] = current.code.toByte()
                    // Copies following chars below 0x80 one byte each until a non-ASCII char or
                    // limit. Example: "abcé" copies a, b and c, stops at é with index 3, and
                    // written becomes 3.
                    while (true) {
                        index = next
                        if (index >= limit) {
                            break
                        }
                        val following = string[index]
                        if (following >= '\u0080') {
                            break
                        }
                        next = index + 1
                        data[segment.c + (index + offset)] = following.code.toByte()
                    }
                    val written = offset + index
                    if (written == 1) {
                        segment.c += written
                        buffer.c += written.toLong()
                        continue
                    }
                    // A run can never write more than segment.a() bytes; a count outside 0 to
                    // segment.a() raises IllegalStateException with both numbers in the message.
                    if (written < 0 || written > segment.a()) {
                        val message = Y0.m_2.v(written, "Invalid number of bytes written: ", ". Should be in 0..").append(segment.a())
                            .toString()
                        throw IllegalStateException(message.toString())
                    }
                    if (written != 0) {
                        segment.c += written
                        buffer.c += written.toLong()
                        continue
                    }
                    if (Qe.j_2.d(segment)) {
                        buffer.k()
                    }
                    continue
                }
                val byteCount: Int
                // Two-byte form 110xxxxx 10xxxxxx. Example: é (0xE9) gives 0xE9 shr 6 = 3, or 0xC0
                // = 0xC3, and 0xE9 and 0x3F = 0x29, or 0x80 = 0xA9, so the bytes are C3 A9.
                if (current < '\u0800') {
                    byteCount = 2
                    val segment = buffer.y(2)
                    val data = segment.a
                    val limit = segment.c
                    data[limit] = (current.code shr 6 or 0xc0).toByte()
                    data[limit + 1] = (current.code and 0x3f or 0x80).toByte()
                    segment.c = limit + 2
                } else {
                    if (current >= '\ud800' && current <= '\udfff') {
                        val next = index + 1
                        val low: Char = if (next < length) {
                            string[next]
                        } else {
                            '\u0000'
                        }
                        if (current <= '\udbff' && '\udc00' <= low && low < '\ue000') {
                            // Example: D83D DE00 gives (0x3D shl 10 or 0x200) + 0x10000 = 0x1F600,
                            // which is written as F0 9F 98 80. This path adds 4 to buffer.c itself
                            // and skips the shared increment below, and index advances past both
                            // chars.
                            val codePoint = ((current.code and 0x3ff) shl 10 or (low.code and 0x3ff)) + 65536
                            val segment = buffer.y(4)
                            val data = segment.a
                            val limit = segment.c
                            data[limit] = (codePoint shr 18 or 0xf0).toByte()
                            data[limit + 1] = (codePoint shr 12 and 0x3f or 0x80).toByte()
                            data[limit + 2] = (codePoint shr 6 and 0x3f or 0x80).toByte()
                            data[limit + 3] = (codePoint and 0x3f or 0x80).toByte()
                            segment.c = limit + 4
                            buffer.c += 4.toLong()
                            index += 2
                            continue
                        }
                        // Byte 63 is '?'. Only one char is consumed, so the char after an unpaired
                        // high surrogate is then encoded on its own; a lone low surrogate also
                        // lands here.
                        buffer.F(63.toByte())
                        index = next
                        continue
                    }
                    // Three-byte form 1110xxxx 10xxxxxx 10xxxxxx for the rest of the BMP. Example:
                    // € (0x20AC) becomes E2 82 AC.
                    byteCount = 3
                    val segment = buffer.y(3)
                    val data = segment.a
                    val limit = segment.c
                    data[limit] = (current.code shr 12 or 0xe0).toByte()
                    data[limit + 1] = (current.code shr 6 and 0x3f or 0x80).toByte()
                    data[limit + 2] = (current.code and 0x3f or 0x80).toByte()
                    segment.c = limit + 3
                }
                buffer.c += byteCount.toLong()
                index++
            }
        }

        @JvmStatic
        fun booleanToByte(bool: Boolean?): Byte {
            if (bool == null) return -1
            return if (bool) (1).toByte() else (0).toByte()
        }

        @JvmStatic
        fun byteToBoolean(num: Byte): Boolean? {
            if (num == 0.toByte()) return false
            if (num == (1).toByte()) return true
            return null
        }

        @JvmStatic
        fun DrawComposable(modifier: X0.n_2, onDraw: Function1<Any?, Any?>, composer: K0.k_2, changed: Int) {
            val composerImpl = composer as K0.o_2
            composerImpl.X(-932836462)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.h(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.j(onDraw)) 32 else 16)
            }
            // The body runs unless (dirty and 0x13) equals 18, that is, unless both slots hold
            // their lower values, 2 and 16, and bit 0 is clear. Example: changed 0 with h and j
            // both false gives dirty 18, so P() runs instead.
            if (composerImpl.M(dirty and 1, (dirty and 0x13) != 18)) {
                Z1.c_2.c(composerImpl, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            } else {
                composerImpl.P()
            }
            val scope: p0_2? = composerImpl.s()
            if (scope != null) {
                // The stored object captures the caller's original changed, not dirty, together
                // with both arguments.
                scope.d = D0.c_2(changed, 6, modifier, onDraw)
            }
        }

        @JvmStatic
        fun ParticipantsPodium(modifier: X0.n_2, participants: ArrayList<Ag.a_2>, composer: K0.k_2, changed: Int) {
            val composerImpl = composer as K0.o_2
            composerImpl.X(-1780219777)
            if (((changed or (if (composerImpl.j(participants)) 32 else 16)) and 0x13) == 18 && composerImpl.z()) {
                composerImpl.P()
            } else {
                // After sorting with Lg.e_2(), entries 0, 1 and 2 go to the middle, left and right
                // slots. Any of them may be absent and null; each null slot then gets a fixed Qh
                // fallback color and empty strings.
                val sorted = bd.n_2.G0(participants, Lg.e_2())
                val first = bd.n_2.k0(sorted, 0)
                val second = bd.n_2.k0(sorted, 1)
                val third = bd.n_2.k0(sorted, 2)
                val rowModifier = androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.c_2.l(modifier, Float.NaN, 400f),
                    IntrinsicSize.Max
                )
                val rowMeasurePolicy = v0.a0_2.a(v0.h_2.h(-18f, X0.b_2.n), X0.b_2.j, composerImpl, 6)
                val rowKeyHash = composerImpl.P
                val rowLocalMap: CompositionLocalMap = composerImpl.n()
                val rowMaterialized = X0.o_2.c(composerImpl, rowModifier)
                val constructor = androidx.compose.ui.node.i_2.b
                // Node emission order: Z(), then m(constructor) when composerImpl.O is set or j0()
                // otherwise, then measure policy, local map, key hash (only when new or changed)
                // and modifier. The two columns below repeat this sequence.
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.i_2.g
                K0.b_2.v(composerImpl, rowMeasurePolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.i_2.f
                K0.b_2.v(composerImpl, rowLocalMap, setLocalMap)
                val setKeyHash = androidx.compose.ui.node.i_2.j
                if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                    v1_2.w(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.i_2.d
                K0.b_2.v(composerImpl, rowMaterialized, setModifier)
                val rowScope = d0_2.a

                // Left column: second place
                val leftColumnModifier = rowScope.a(1.0f)
                val verticalArrangement = v0.h_2.b
                val horizontalAlignment = X0.b_2.m
                val leftMeasurePolicy = v0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val leftKeyHash = composerImpl.P
                val leftLocalMap: CompositionLocalMap = composerImpl.n()
                val leftMaterialized = X0.o_2.c(composerImpl, leftColumnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                K0.b_2.v(composerImpl, leftMeasurePolicy, setMeasurePolicy)
                K0.b_2.v(composerImpl, leftLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.J() != leftKeyHash) {
                    v1_2.w(leftKeyHash, composerImpl, leftKeyHash, setKeyHash)
                }
                K0.b_2.v(composerImpl, leftMaterialized, setModifier)
                val baseModifier = X0.k_2.a
                Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(baseModifier, 8f))
                val secondModifier = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
                val secondColor = if (second != null) d1.J_2.b(second.b) else Qh.a_2.i
                val secondImageUrl = second?.a?.r?.a
                val secondTitle = second?.a?.i() ?: ""
                val secondSubtitle = second?.a?.g() ?: ""
                val secondCaption = second?.a?.let { Participant.e(it) } ?: ""
                // The literal 12583302 carries 6 in the modifier slot and 0x180 and 0xC00000 in
                // the higher slots. The middle item's 12583296 lacks the 6, so its modifier is
                // compared inside ParticipantItem. Positions 2, 1 and 3 are passed explicitly.
                ParticipantItem(secondModifier, secondColor, secondImageUrl, secondSubtitle, secondTitle, secondCaption, 2, composerImpl, 12583302)
                // Closes the left column, so the middle item is emitted directly into the row.
                composerImpl.q(true)

                // Middle: first place, drawn above its neighbours
                val firstModifier = androidx.compose.foundation.layout.c_2.b(rowScope.a(1.0f), 1.0f).e(ZIndexElement())
                val firstColor = if (first != null) d1.J_2.b(first.b) else Qh.d_2.a
                val firstImageUrl = first?.a?.r?.a
                val firstTitle = first?.a?.i() ?: ""
                val firstSubtitle = first?.a?.g() ?: ""
                val firstCaption = first?.a?.let { Participant.e(it) } ?: ""
                ParticipantItem(firstModifier, firstColor, firstImageUrl, firstSubtitle, firstTitle, firstCaption, 1, composerImpl, 12583296)

                // Right column: third place
                val rightColumnModifier = rowScope.a(1.0f)
                val rightMeasurePolicy = v0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                val rightKeyHash = composerImpl.P
                val rightLocalMap: CompositionLocalMap = composerImpl.n()
                val rightMaterialized = X0.o_2.c(composerImpl, rightColumnModifier)
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.j0()
                }
                K0.b_2.v(composerImpl, rightMeasurePolicy, setMeasurePolicy)
                K0.b_2.v(composerImpl, rightLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.J() != rightKeyHash) {
                    v1_2.w(rightKeyHash, composerImpl, rightKeyHash, setKeyHash)
                }
                K0.b_2.v(composerImpl, rightMaterialized, setModifier)
                Z1.c_2.c(composerImpl, androidx.compose.foundation.layout.a_2.i(baseModifier, 12f))
                val thirdModifier = androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0f)
                val thirdColor = if (third != null) {
                    d1.J_2.b(third.b)
                } else {
                    Qh.a_2.g
                }
                val thirdImageUrl = third?.a?.r?.a
                val thirdTitle = third?.a?.i() ?: ""
                val thirdSubtitle = third?.a?.g() ?: ""
                val thirdCaption = third?.a?.let { Participant.e(it) } ?: ""
                ParticipantItem(thirdModifier, thirdColor, thirdImageUrl, thirdSubtitle, thirdTitle, thirdCaption, 3, composerImpl, 12583302)
                // This q(true) pairs with the right column's Z() and the next one with the row's;
                // adding or removing a column means keeping these pairs balanced.
                composerImpl.q(true)
                composerImpl.q(true)
            }
            val scope: p0_2? = composerImpl.s()
            if (scope != null) {
                scope.d = Bg.H_2(modifier, participants, changed, 2)
            }
        }

        @JvmStatic
        fun ParticipantItem(
            modifier: X0.n_2,
            color: Long,
            imageUrl: String?,
            subtitle: String,
            title: String,
            caption: String,
            position: Int,
            composer: K0.k_2,
            changed: Int,
        ) {
            val composerImpl = composer as K0.o_2
            composerImpl.X(1613058005)
            // Slot values: modifier 4/2 (only when changed has no modifier bits), color 32/16,
            // imageUrl 2048/1024, subtitle 16384/8192, title 131072/65536, caption 1048576/524288.
            // position gets no slot here, so its bits come only from changed.
            val dirty = (if ((changed and 6) == 0) changed or (if (composerImpl.h(modifier)) 4 else 2) else changed) or
                (if (composerImpl.g(color)) 32 else 16) or (if (composerImpl.h(imageUrl)) 2048 else 1024) or
                (if (composerImpl.h(subtitle)) 16384 else 8192) or (if (composerImpl.h(title)) 131072 else 65536) or
                (if (composerImpl.h(caption)) 1048576 else 524288)
            // 4793490 is 0x492492, every slot's lower value. Example: with changed 12583302, the
            // bits kept from changed are 4194434, so the skip depends only on color, imageUrl,
            // subtitle, title and caption all yielding their lower values and on z().
            if ((0x492493 and dirty) == 4793490 && composerImpl.z()) {
                composerImpl.P()
            } else {
                val containerColor = Qh.a_2.d
                val cornerRadius = 8f
                s1_2.b(
                    modifier, C0.g_2.b(cornerRadius, cornerRadius, 0.0f, 12), containerColor,
                    android.support.v4.media.session.b_2.a(1f, color), 0.0f,
                    S0.d_2.e(1098819832, Lg.f_2(position, color, subtitle, caption, imageUrl, title), composerImpl),
                    composerImpl, dirty and 0xe or 0x180180, 40
                )
            }
            val scope: p0_2? = composerImpl.s()
            if (scope != null) {
                scope.d = Lg.d_2(modifier, color, imageUrl, subtitle, title, caption, position, changed)
            }
        }

        @JvmStatic
        fun IconBadge(modifier: X0.n_2, icon: j1.f_2, composer: K0.k_2, changed: Int) {
            val composerImpl = composer as K0.o_2
            composerImpl.X(2003385418)
            // Unlike ParticipantItem, both slots are always recomputed and ORed onto changed, even
            // when changed already carries bits for them.
            val dirty = (if (composerImpl.h(modifier)) 4 else 2) or changed or (if (composerImpl.h(icon)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.z()) {
                composerImpl.P()
            } else {
                val sizedModifier = androidx.compose.foundation.layout.c_2.h(modifier, 24f)
                val tint = d1.r_2.e
                val border: q0.w_2 = android.support.v4.media.session.b_2.a(2f, tint)
                val shape = C0.g_2.a
                // The same shape C0.g_2.a is used for the 2f border and for H7.f_2.m, and the
                // icon's slot bits are shifted right by 3 into the first slot of this call.
                androidx.compose.material.X_2.b(
                    icon,
                    androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.b(
                            H7.f_2.m(a.a_2.h(sizedModifier, border.a, border.b, shape), shape),
                            Qh.a_2.j, d1.J_2.a
                        ), 3f
                    ),
                    tint, composerImpl, dirty shr 3 and 0xe or 0xc30, 0
                )
            }
            val scope: p0_2? = composerImpl.s()
            if (scope != null) {
                scope.d = Bh.b_2(modifier, icon, changed, 3)
            }
        }

        @JvmStatic
        fun collectMatching(map: HashMap<*, *>, key: String, source: Z2.a_2, flags: Int): HashSet<*> {
            return Y0.m_2.z(map, key, source, flags)
        }

        @JvmStatic
        fun showIfFeaturesEnabled(view: View, features: Array<Feature>, visible: Boolean, onEnabled: Function1<Any?, Any?>) {
            val requestedFeatures = Arrays.copyOf(features, features.size)
            val containsAll = Lh.a_2.o.containsAll(bd.l_2.t0(requestedFeatures))
            view.visibility = if (!containsAll || !visible && view.visibility != View.VISIBLE) View.GONE else View.VISIBLE
            if (containsAll) {
                onEnabled.invoke(view)
            }
        }

        @JvmStatic
        fun newInstance(): ma.i_2 {
            return ma.i_2(0)
        }

        @JvmStatic
        fun createFilter(included: Set<*>?, excluded: Set<*>?): V5.l_2? {
            if (excluded == null) {
                if (included?.isEmpty() != false) {
                    return null
                }
            }
            return V5.l_2(included, excluded)
        }

        @JvmStatic
        fun getArity(type: w_2): Int {
            val annotation = type.annotations.v(Bd.o_2.q) ?: return 0
            val arityValue = bd.A_2.Q(Bd.p_2.e, annotation.b()) as kotlin.reflect.jvm.internal.impl.resolve.constants.k_2
            return (arityValue.a as Number).toInt()
        }

        @JvmStatic
        fun createComponent(key: String, value: String): a9.b_2<*> {
            val libraryVersion = t9.a_2(key, value)
            val builder = a9.b_2.b(t9.a_2::class.java)
            builder.c = 1
            builder.f = a9.a_2(libraryVersion)
            return builder.b()
        }

        @JvmStatic
        fun createFunctionTypeFromParts(
            builtIns: Bd.i_2,
            annotations: Ed.g_2,
            receiverType: w_2?,
            contextReceiverTypes: List<w_2>,
            parameterTypes: ArrayList<w_2>,
            returnType: w_2,
            suspendFunction: Boolean,
        ): kotlin.reflect.jvm.internal.impl.types.A_2 {
            // The list is sized exactly for the context receivers, the optional receiver, the
            // parameters and one return type. Example: 1 context receiver, a receiver and 2
            // parameters give capacity 5 and parameterCount 4.
            val capacity = contextReceiverTypes.size + parameterTypes.size
            val receiverCount = if (receiverType != null) 1 else 0
            val allParamTypes = ArrayList<M_2>(capacity + receiverCount + 1)
            val contextArguments = contextReceiverTypes.map { androidx.camera.core.impl.utils.executor.g_2.e(it) }
            allParamTypes.addAll(contextArguments)
            ye.j_2.a(allParamTypes, if (receiverType != null) androidx.camera.core.impl.utils.executor.g_2.e(receiverType) else null)
            parameterTypes.forEachIndexed { _, parameterType ->
                allParamTypes.add(androidx.camera.core.impl.utils.executor.g_2.e(parameterType))
            }
            allParamTypes.add(androidx.camera.core.impl.utils.executor.g_2.e(returnType))
            val parameterCount = parameterTypes.size + contextReceiverTypes.size + (if (receiverType == null) 0 else 1)
            val functionClassDescriptor =
                (if (suspendFunction) builtIns.v(parameterCount) else builtIns.k("Function$parameterCount"))!!
            val emptyAnnotations = Ed.f_2.a
            // When there is a receiver and no Bd.o_2.p annotation yet, an argument-less Bd.o_2.p
            // annotation is appended. getValueArguments and getExtensionReceiverType use that
            // marker to find the receiver slot.
            val transformedAnnotations = if (receiverType != null && !annotations.u(Bd.o_2.p)) {
                val extensionAnnotation = Ed.i_2(builtIns, Bd.o_2.p, bd.v_2.a)
                val mergedAnnotations = bd.n_2.w0(annotations, extensionAnnotation)
                if (mergedAnnotations.isEmpty()) emptyAnnotations else Ed.h_2(mergedAnnotations, 0)
            } else {
                annotations
            }
            val transformedAnnotations2 = if (!contextReceiverTypes.isEmpty()) {
                val contextCount = contextReceiverTypes.size
                // The context count is written into Bd.o_2.q only if that annotation is missing.
                // An existing one is kept as-is, and getArity will then read its value.
                if (!transformedAnnotations.u(Bd.o_2.q)) {
                    val contextAnnotation = Ed.i_2(
                        builtIns, Bd.o_2.q, bd.B_2.P(kotlin.i_2(
                            Bd.p_2.e, kotlin.reflect.jvm.internal.impl.resolve.constants.k_2(contextCount)))
                    )
                    val mergedAnnotations2 = bd.n_2.w0(transformedAnnotations, contextAnnotation)
                    if (!mergedAnnotations2.isEmpty()) Ed.h_2(mergedAnnotations2, 0) else emptyAnnotations
                } else {
                    transformedAnnotations
                }
            } else {
                transformedAnnotations
            }
            return kotlin.reflect.jvm.internal.impl.types.c_2.t(
                kotlin.reflect.jvm.internal.impl.types.c_2.C(transformedAnnotations2),
                functionClassDescriptor,
                allParamTypes
            )
        }

        @JvmStatic
        fun logDebug(tag: String?, message: String) {
            val truncated = truncateTag(tag)
            if (isLoggable(Log.DEBUG, truncated)) {
                Log.d(truncated, message)
            }
        }

        @JvmStatic
        fun logError(tag: String?, message: String) {
            val truncated = truncateTag(tag)
            if (isLoggable(Log.ERROR, truncated)) {
                Log.e(truncated, message)
            }
        }

        @JvmStatic
        fun logErrorWithThrowable(tag: String?, message: String, throwable: Throwable?) {
            val truncated = truncateTag(tag)
            if (isLoggable(Log.ERROR, truncated)) {
                Log.e(truncated, message, throwable)
            }
        }

        @JvmStatic
        fun getNameFromAnnotation(type: w_2): kotlin.reflect.jvm.internal.impl.name.g_2? {
            val annotationDescriptor = type.annotations.v(Bd.o_2.r) ?: return null
            val stringValue = bd.n_2.C0(annotationDescriptor.b().values)
                as? kotlin.reflect.jvm.internal.impl.resolve.constants.y_2 ?: return null
            val name = stringValue.a as String? ?: return null
            if (!kotlin.reflect.jvm.internal.impl.name.g_2.f(name)) return null
            return kotlin.reflect.jvm.internal.impl.name.g_2.e(name)
        }

        @JvmStatic
        fun createContextComponent(key: String, extractor: S4.l_2): a9.b_2<*> {
            val builder = a9.b_2.b(t9.a_2::class.java)
            builder.c = 1
            builder.a(a9.j_2.a(Context::class.java))
            builder.f = Bh.W_2(24, key, extractor)
            return builder.b()
        }

        @JvmStatic
        fun getParameterTypes(type: w_2): List<w_2> {
            isSuspendOrFunctionType(type)
            val arity = getArity(type)
            if (arity == 0) {
                return bd.u.a
            }
            return type.w().subList(0, arity).map { it.b() }
        }

        @JvmStatic
        fun createViewModelFactory(fragment: androidx.fragment.app.Fragment, delegateFactory: ViewModelProvider.Factory): dagger.hilt.android.internal.lifecycle.HiltViewModelFactory {
            val viewModelComponent = (d4.a_2.o(nb.b_2::class.java, fragment) as Uh.c_2).b
            val keySet = viewModelComponent.a()
            val componentBuilder = M.l_2(22, viewModelComponent.a, viewModelComponent.b, false)
            return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(keySet, Objects.requireNonNull(delegateFactory), componentBuilder)
        }

        @JvmStatic
        fun computeViewportBounds(
            sigmaLut: la.h_2,
            layerDimensions: pa.u,
        ): ud.d_2 {
            // The left edge is e().b() minus e().e() times d()/a, and the right edge is e().a()
            // plus e().e() times (c + e)/a. Both quotients are computed before the conversion to
            // Double.
            val leftColumn: Double = sigmaLut.e().b()
            val qpScale: Double = (layerDimensions.d() / layerDimensions.a).toDouble()
            val viewportLeft = leftColumn - sigmaLut.e().e() * qpScale
            val rightColumn: Double = sigmaLut.e().a()
            val qpScale2: Double = ((layerDimensions.c + layerDimensions.e) / layerDimensions.a).toDouble()
            val viewportRight = sigmaLut.e().e() * qpScale2 + rightColumn
            return ud.d_2(viewportLeft, viewportRight)
        }

        @JvmStatic
        fun getFunctionKind(classDescriptor: Dd.g_2?): Cd.k_2? {
            // Only Dd.e_2 descriptors that Bd.i_2.I accepts are examined; any failed check or
            // failed lookup in Cd.m_2.b gives null.
            if (classDescriptor !is Dd.e_2 || !Bd.i_2.I(classDescriptor)) return null
            val fnName = ie.e_2.h(classDescriptor)
            if (!fnName.d() || fnName.c()) return null
            val packageFqName = fnName.g().b()
            val relativeName = fnName.f().b()
            val kind = Cd.m_2.b.a(relativeName, packageFqName) ?: return null
            return kind.a
        }

        @JvmStatic
        fun getExtensionReceiverType(type: w_2): w_2? {
            isSuspendOrFunctionType(type)
            if (type.annotations.v(Bd.o_2.p) == null) {
                return null
            }
            return type.w()[getArity(type)].b()
        }
    }
}
