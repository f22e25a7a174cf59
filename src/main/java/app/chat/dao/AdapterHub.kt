/*
 * Supplies many small interface implementations from one class, with the constructor-stored `kind`
 * deciding what `t` does. The companion object builds the database with its migration list, and it
 * keeps a queue of timeout nodes ordered by deadline behind the shared lock `Ui.e_2.h`:
 * `scheduleTimeout` inserts nodes and starts the watchdog thread, and `awaitTimeout` removes them
 * once they expire. The instance methods cover several unrelated jobs: key factory lookup, a
 * two-step version check, building a profile from JSON, Data Matrix Base 256 encodation,
 * preference summaries, codec adapter choice, captured-image EXIF correction and barcode encoding.
 * In `t`, kind 8 picks a writer for the requested format, and every other kind runs the built-in
 * Aztec encoder, so the Aztec case creates `AdapterHub(10)` to reach it.
 */
package app.chat.dao

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.Size
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.utils.executor.g_2
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.facebook.FacebookException
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.AbstractMap
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject

/**
 * `kind` is read only by `t`, where 8 selects the format dispatcher and any other value selects
 * the Aztec encoder; the secondary constructors fix it at 0 and 4.
 */
class AdapterHub(@JvmField val kind: Int) : A6.o_2, B4.f_2, B4.o_2, E1.v_2, G9.k_2, H7.c_2, I4.c_2, M6.j_2,
    Q2.a_2, R4.f_2, k5.E_2, R9.b_2, T8.d_2, h9.a_2 {

    /**
     * Sets kind 0 and constructs three helpers bound to `impl`; none of them is stored in a field
     * of this class.
     */
    constructor(impl: CloseDatabase_Impl) : this(0) {
        DaoInsertionAdapter(this, impl, 13)
        DaoStatement(impl, 27)
        DaoUpdateAdapter(this, impl, 1)
    }

    /**
     * Both arguments are ignored; only the kind 4 is kept.
     */
    constructor(owner: A6.j_2, host: androidx.fragment.app.l0_2) : this(4)

    companion object {

        // Mutable shared slot that starts as null.
        @JvmField
        var instance: AdapterHub? = null

        /**
         * Builds the [CloseDatabase] with all migrations registered.
         */
        @JvmStatic
        fun buildDatabase(
            context: Context,
        ): CloseDatabase {
            // The builder gets the application context rather than the caller's context, so the
            // database does not hold on to a short-lived context.
            val applicationContext = context.applicationContext
            val builder = X2.h_2.b(
                applicationContext,
                CloseDatabase::class.java,
                "com.garvizo.close.db"
            )
            // The migration objects are gathered through `U3.g_2.E` and turned into an array so
            // they can be spread into the builder below.
            val migrations = U3.g_2.E(
                arrayOf<Y2.a_2>(
                    g_2.h,
                    g_2.i,
                    g_2.j,
                    g_2.k,
                    g_2.l,
                    g_2.m,
                    g_2.n,
                    g_2.o,
                    g_2.p,
                    g_2.q,
                    g_2.r,
                    g_2.s,
                    g_2.t,
                    g_2.u_2,
                    g_2.v,
                    g_2.w,
                    g_2.x,
                    g_2.y,
                    g_2.z,
                    g_2.A,
                    g_2.B,
                    g_2.C,
                    g_2.D,
                    g_2.E,
                    g_2.F,
                    g_2.G,
                    g_2.H,
                    g_2.I,
                    g_2.J,
                    g_2.K,
                    g_2.L,
                    g_2.M,
                    g_2.N_3,
                    g_2.O_3,
                    g_2.P,
                    g_2.Q,
                    g_2.R,
                    g_2.S,
                    g_2.T,
                    g_2.U,
                    g_2.V,
                    g_2.W,
                    g_2.X,
                    g_2.Y,
                    g_2.Z,
                    g_2.a0,
                    g_2.b0,
                    g_2.c0,
                    g_2.d0,
                    g_2.e0,
                    g_2.f0,
                    g_2.g0
                )
            ).toTypedArray()
            // `builder.o` is created only when absent, so a set that was filled earlier is
            // extended rather than replaced.
            val migrationsCopy = migrations.copyOf()
            if (builder.o == null) {
                builder.o = HashSet()
            }
            // Record start and end version of every migration.
            for (migration in migrationsCopy) {
                builder.o!!.add(migration.a)
                builder.o!!.add(migration.b)
            }
            // The migrations are registered with `builder.m` only after their versions are
            // recorded, and then the database is built.
            builder.m.a(*migrationsCopy)
            return builder.a()
        }

        /**
         * Sets the deadline of [node] and inserts it into the watchdog queue, which is ordered by
         * remaining time. Starts the watchdog thread on first use.
         */
        @JvmStatic
        fun scheduleTimeout(node: Ui.e_2, timeoutNanos: Long, hasDeadline: Boolean) {
            // The same lock guards the queue head `l` and the links between nodes; the condition
            // `i` is signalled here and awaited in `awaitTimeout`.
            val lock: ReentrantLock = Ui.e_2.h
            lock.lock()
            try {
            // The head sentinel and the daemon watchdog thread are created together on the first
            // call. A daemon thread does not keep the process alive.
            if (Ui.e_2.l == null) {
                Ui.e_2.l = Ui.e_2()
                val thread: Thread = H7.e_2("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            // Example: with a timeout of 5 s and a deadline 3 s away, `g` becomes now + 3 s. With
            // only a timeout, it is now + timeout. With only a deadline, it is `c()`. With
            // neither, an AssertionError is thrown.
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                node.g = Math.min(timeoutNanos, node.c() - now) + now
            } else if (timeoutNanos != 0L) {
                node.g = timeoutNanos + now
            } else {
                if (!hasDeadline) {
                    throw AssertionError()
                }
                node.g = node.c()
            }
            // The walk stops before the first node with strictly more time left, so nodes with
            // equal remaining time keep their insertion order. Example: with 2 s and 5 s queued, a
            // 4 s node goes between them.
            val remainingNanos = node.g - now
            var prev: Ui.e_2 = Ui.e_2.l!!
            var next: Ui.e_2?
            while (true) {
                next = prev.f
                if (next == null || remainingNanos < next.g - now) {
                    break
                }
                prev = next
            }
            node.f = next
            prev.f = node
            // The watchdog only needs waking when the new node became the first one, because its
            // current wait was sized for the previous first node's later deadline.
            if (prev === Ui.e_2.l) {
                Ui.e_2.i.signal()
            }
            } finally {
                lock.unlock()
            }
        }

        @JvmStatic
        fun isNotClassFile(path: Ui.y_2): Boolean {
            val root = Vi.e_2.f
            return !Be.B_2.N(path.b(), ".class", true)
        }

        /**
         * Removes and returns the next expired node. Returns the queue head if the queue stayed
         * empty for the idle timeout, or null after waiting.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): Ui.e_2? {
            // Reads and relinks the same list that `scheduleTimeout` guards with `Ui.e_2.h`, but
            // takes no lock itself.
            val head = Ui.e_2.l!!
            val node = head.f
            // Empty queue: waits up to `j` milliseconds. If the queue is still empty and at least
            // `k` nanoseconds passed, the head sentinel itself is returned, which the caller can
            // tell apart by identity; otherwise the result is null.
            if (node == null) {
                val startNanos = System.nanoTime()
                Ui.e_2.i.await(Ui.e_2.j, TimeUnit.MILLISECONDS)
                if (Ui.e_2.l!!.f == null && System.nanoTime() - startNanos >= Ui.e_2.k) {
                    return Ui.e_2.l
                }
                return null
            }
            val now = System.nanoTime()
            // The first node has not expired yet, so this waits only until its deadline and
            // returns null. The caller then checks again, because a new first node may have been
            // inserted meanwhile.
            val waitNanos = node.g - now
            if (waitNanos > 0L) {
                Ui.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // Unlinks the expired first node and clears its `f` link so it no longer refers into
            // the queue, then sets its `e` to 2.
            Ui.e_2.l!!.f = node.f
            node.f = null
            node.e = 2
            return node
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun a(
        algorithmName: String,
        provider: Provider?,
    ): Any {
        // A null provider uses the default provider lookup. An unknown algorithm throws
        // NoSuchAlgorithmException in both branches.
        return if (provider == null) {
            KeyFactory.getInstance(algorithmName)
        } else {
            KeyFactory.getInstance(algorithmName, provider)
        }
    }

    override fun c(
        context: Context,
        name: String,
        versions: H7.b_2,
    ): C6.b_2 {
        // The first check wins. If `j` returns nonzero, `c` becomes 1 and `a` stays unset.
        // Otherwise `a` comes from `r`, and `c` becomes -1 only when that value is nonzero.
        // Example: `j`=0 and `r`=3 give a=3, c=-1.
        val result = C6.b_2()
        result.b = versions.j(context, name, true)
        if (result.b != 0) {
            result.c = 1
            return result
        }
        result.a = versions.r(context, name)
        if (result.a != 0) {
            result.c = -1
        }
        return result
    }

    /**
     * Builds a profile from the returned user JSON and stores it as the current one.
     *
     * @param me Raw JSON object representing the returned result.
     */
    override fun d(me: JSONObject?) {
        // Both a missing object and a null id stop here after a warning, and no profile is stored.
        val id = me?.optString("id")
        if (me == null || id == null) {
            Log.w("z", "No user ID returned on Me request")
            return
        }

        val link = me.optString("link")
        // Using null as the fallback means a missing picture gives a null picture Uri instead of
        // parsing a value.
        val picture = me.optString("profile_picture", null)

        val profile =
            R4.z_2(
                id,
                me.optString("first_name"), me.optString("middle_name"),
                me.optString("last_name"), me.optString("name"),
                (if (link != null) Uri.parse(link) else null),
                (if (picture != null) Uri.parse(picture) else null)
            )

        // The new profile is handed to `R4.A_2.d.J().a` with the flag true.
        R4.A_2.d.J().a(profile, true)
    }

    // Base 256 encodation: length indicator, then randomized bytes.
    override fun e(context: R9.c_2) {
        // Slot 0 reserves room for the length header, which is filled in after the data length is
        // known.
        val msg = StringBuilder()
        msg.append(0.toChar())
        var codewords: StringBuilder
        // Consumes characters until the input ends or the mode lookahead `F7.a_2.A` stops
        // returning 5. In that case `e` is reset to 0 and this encodation ends.
        do {
            val hasMoreCharacters = context.b()
            codewords = context.c
            if (!hasMoreCharacters) {
                break
            }
            msg.append(context.a())
            val index = ++context.d
            if (F7.a_2.A(context.a, index, 5) != 5) {
                context.e = 0
                break
            }
        } while (true)
        // `len` excludes the header slot. `currentSize` counts the codewords already written, the
        // data, and one header codeword; it is passed to `context.c` before the symbol capacity
        // `f.b` is compared.
        val len = msg.length - 1
        val currentSize = codewords.length + len + 1
        context.c(currentSize)
        val mustPad = context.f.b - currentSize > 0
        // The real length is written only when more input follows or the symbol needs padding;
        // otherwise the header codeword stays 0.
        if (context.b() || mustPad) {
            // Example: 100 bytes give the single header codeword 100. 300 bytes give two
            // codewords: 300/250+249 = 250 and 300%250 = 50. The limit 1555 keeps the first
            // codeword at most 255.
            if (len <= 249) {
                msg.setCharAt(0, len.toChar())
            } else {
                if (len > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: $len")
                }
                msg.setCharAt(0, (len / 250 + 249).toChar())
                msg.insert(1, (len % 250).toChar())
            }
        }
        // `col0` is fixed first, so a second header codeword inserted above is also randomized.
        // Each pass adds ((p*149) mod 255)+1 to the byte, with p = codewords.length+1, and wraps
        // results above 255. Example: p=5 gives 236, and byte 30 becomes 266-256 = 10.
        val col0 = msg.length
        for (i in 0 until col0) {
            val ci = msg[i]
            var c1 = (codewords.length + 1) * 149 % 255 + 1 + ci.code
            if (c1 > 255) {
                c1 -= 256
            }
            context.d(c1.toChar())
        }
    }

    override fun g(preference: Preference): CharSequence? {
        // The cast throws for any other preference type. Null or empty text is shown as the "not
        // set" string resource.
        val textPref = preference as EditTextPreference
        val text = textPref.text
        return if (TextUtils.isEmpty(text)) textPref.a.getString(R.string.not_set) else text
    }

    override fun h(exception: FacebookException?) {
        Log.e("z", "Got unexpected exception: $exception")
    }

    /**
     * Clears the given list in place; any argument that is not a mutable list fails the cast.
     */
    override fun i(list: Any?) {
        (list as MutableList<*>).clear()
    }

    override fun k(): String {
        return "ig_refresh_token"
    }

    override fun l(seekMap: A6.w_2?) {}

    @Throws(IOException::class)
    override fun m(configuration: M6.i_2): M6.k_2 {
        // On API 31 and above, the track type is taken from the configuration format, logged, and
        // used to build an asynchronous adapter. Otherwise `C8.e_2(17)` creates it.
        val sdkInt = l7.z_2.a
        if (sdkInt >= 23 && sdkInt >= 31) {
            val trackType = l7.l_2.f(configuration.c.l)
            l7.a_2.v(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + l7.z_2.t(trackType)
            )
            return M.l_2(trackType).m(configuration)
        }
        return C8.e_2(17).m(configuration)
    }

    override fun n() {}

    @Throws(ImageCaptureException::class)
    fun processCapturedImage(input: Any?): Any {
        val data = input as M.d_2
        val image = data.b
        val imageCaptureResult = data.a
        val imageProperties: N.e_2? =
            if (androidx.camera.core.internal.utils.a_2.b(image.format)) {
                try {
                    val exifTag = N.e_2.b
                    // Images in JPEG have EXIF data that should be read.
                    val buffer: ByteBuffer = image.j()[0].G()
                    // The buffer is rewound before copying and again afterwards, so later readers
                    // of the plane start from the beginning. Read failures are rethrown as
                    // ImageCaptureException.
                    buffer.rewind()
                    val bytes = ByteArray(buffer.capacity())
                    buffer.get(bytes)
                    val inputStream = ByteArrayInputStream(bytes)
                    val exif = N.e_2(A2.g_2(inputStream))
                    image.j()[0].G().rewind()
                    exif
                } catch (e: IOException) {
                    throw ImageCaptureException("Failed to extract EXIF data.", e)
                }
            } else {
                null
            }

        // When the rotation-option quirk is present, no EXIF correction is applied, and execution
        // continues with the uncorrected values below.
        if (Q.a_2.a.k(ImageCaptureRotationOptionQuirk::class.java) != null) {
            val rotationOption = androidx.camera.core.impl.E_2.i
        } else if (androidx.camera.core.internal.utils.a_2.b(image.format)) {
            d4.a_2.k(imageProperties, "JPEG image must have exif.")
            // Apply the exif rotation to the crop rect, size and transform.
            val bytesSize = Size(image.a(), image.height)
            // The correction angle is the requested rotation minus the EXIF rotation. When
            // `N.p_2.b` accepts the normalized angle, width and height are swapped. Example:
            // 1920x1080 becomes 1080x1920.
            val exifRotation = imageCaptureResult.c - imageProperties!!.a()
            val updatedCropRect =
                if (N.p_2.b(N.p_2.f(exifRotation))) Size(
                    bytesSize.height,
                    bytesSize.width
                ) else bytesSize
            // Builds a matrix that maps the buffer rectangle onto the possibly swapped rectangle
            // through the correction angle.
            val exifCorrection =
                N.p_2.a(
                    RectF(0f, 0f, bytesSize.width.toFloat(), bytesSize.height.toFloat()),
                    RectF(0f, 0f, updatedCropRect.width.toFloat(), updatedCropRect.height.toFloat()),
                    exifRotation,
                    false
                )
            // The crop rect is mapped through the same matrix. It is then sorted, because rotation
            // can leave left above right, and rounded to whole pixels.
            val cropRect = imageCaptureResult.b
            val mappedRect = RectF(cropRect)
            exifCorrection.mapRect(mappedRect)
            mappedRect.sort()
            val mappedCropRect = Rect()
            mappedRect.round(mappedCropRect)
            // The reported rotation is the EXIF one, and the correction is appended after the
            // sensor-to-buffer transform so it applies last.
            val rotationDegrees = imageProperties.a()
            val updatedSensorToBufferTransform = Matrix(imageCaptureResult.e)
            updatedSensorToBufferTransform.postConcat(exifCorrection)
            // Uses the tag bundle from the image info when it is a `P.c_2`; otherwise a fresh
            // `Zd.q_2(5)` is used.
            val tagBundle: androidx.camera.core.impl.p_2 =
                if (image.S() is P.c_2)
                    (image.S() as P.c_2).a
                else
                    Zd.q_2(5)
            image.format

            return T.b_2(
                image,
                imageProperties,
                image.format,
                updatedCropRect,
                mappedCropRect,
                rotationDegrees,
                updatedSensorToBufferTransform,
                tagBundle,
            )
        }

        // Uncorrected path: crop, rotation and transform come straight from the capture result,
        // and the size comes from the image.
        val cropRect = imageCaptureResult.b
        val rotationDegrees = imageCaptureResult.c
        val sensorToBufferTransform = imageCaptureResult.e
        val tagBundle: androidx.camera.core.impl.p_2 =
            if (image.S() is P.c_2)
                (image.S() as P.c_2).a
            else
                Zd.q_2(5)
        val bytesSize = Size(image.a(), image.height)

        // JPEG images get the same EXIF check on this path.
        if (androidx.camera.core.internal.utils.a_2.b(image.format)) {
            d4.a_2.k(imageProperties, "JPEG image must have Exif.")
        }

        return T.b_2(
            image,
            imageProperties,
            image.format,
            bytesSize,
            cropRect,
            rotationDegrees,
            sensorToBufferTransform,
            tagBundle,
        )
    }

    override fun p(): String {
        return "refresh_access_token"
    }

    override fun r(
        id: Int,
        type: Int,
    ): A6.z_2 {
        // Both arguments are ignored, and a new `A6.l_2` is returned.
        return A6.l_2()
    }

    override fun t(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: AbstractMap<*, *>,
    ): M9.b_2 {
        // Kind 8 only picks a writer for the format and delegates to it. The AZTEC case creates
        // `AdapterHub(10)`, whose kind leads to the Aztec encoder in the other branch. Unlisted
        // formats throw.
        when (kind) {
            8 -> {
                val writer: G9.k_2 =
                    when (format) {
                        BarcodeFormat.EAN_8 -> com.google.zxing.oned.h_2(1)
                        BarcodeFormat.UPC_E -> com.google.zxing.oned.h_2(2)
                        BarcodeFormat.EAN_13 -> com.google.zxing.oned.h_2(0)
                        BarcodeFormat.UPC_A -> c8.f_2(12)
                        BarcodeFormat.QR_CODE -> Zd.i_2(4)
                        BarcodeFormat.CODE_39 -> com.google.zxing.oned.d_2(2)
                        BarcodeFormat.CODE_93 -> com.google.zxing.oned.d_2(3)
                        BarcodeFormat.CODE_128 -> com.google.zxing.oned.d_2(0)
                        BarcodeFormat.ITF -> com.google.zxing.oned.d_2(1)
                        BarcodeFormat.PDF_417 -> W9.d_2()
                        BarcodeFormat.CODABAR -> com.google.zxing.oned.b_2()
                        BarcodeFormat.DATA_MATRIX -> i9.e_2()
                        BarcodeFormat.AZTEC -> AdapterHub(10)
                        else ->
                            throw IllegalArgumentException("No encoder available for format $format")
                    }
                return writer.t(
                    contents,
                    format,
                    width,
                    height,
                    hints,
                )
            }
            else -> {
                // Check if we need to set a custom charset
                var charset: Charset = StandardCharsets.ISO_8859_1
                // The charset hint is read through `toString`, so both Charset objects and names
                // work; an unknown name throws from `Charset.forName`.
                if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                    charset = Charset.forName(hints[EncodeHintType.CHARACTER_SET]!!.toString())
                }

                // Get the EC level
                val encodingLevel = EncodeHintType.ERROR_CORRECTION
                // The error correction hint is a percentage of data bits, 33 by default. For the
                // layers hint, 0 means automatic, a negative value means a compact symbol and a
                // positive value means a full symbol.
                val eCLevel =
                    if (hints.containsKey(encodingLevel))
                        Integer.parseInt(hints[encodingLevel]!!.toString())
                    else
                        33

                // Get the layers
                val layersHint = EncodeHintType.AZTEC_LAYERS
                val userLayers =
                    if (hints.containsKey(layersHint))
                        Integer.parseInt(
                            hints[layersHint]!!.toString()
                        )
                    else
                        0

                // The format is checked only after the hints are parsed, so a malformed hint
                // throws before a wrong format does.
                if (format != BarcodeFormat.AZTEC) {
                    throw IllegalArgumentException("Can only encode AZTEC, but got $format")
                }
                val bytes = contents.toByteArray(charset)

                // Collect all cheapest encoding states, character by character.
                val encoderTable = J9.c_2.a
                // Dynamic programming: starts from the single initial state, expands every
                // surviving state for each byte, and prunes the candidates through `J9.c_2.a`.
                var states: List<J9.e_2> = Collections.singletonList(J9.e_2.e)
                var index = 0
                while (index < bytes.size) {
                    val nextIndex = index + 1
                    val nextByte: Int = if (nextIndex < bytes.size) bytes[nextIndex].toInt() else 0
                    // When one of four lead bytes is followed by its partner byte, the pair gets
                    // code 2 to 5 and is encoded as one symbol; otherwise the code is 0.
                    val pairCode: Int =
                        when (bytes[index].toInt()) {
                            13 -> if (nextByte == 10) 2 else 0
                            44 -> if (nextByte == 32) 4 else 0
                            46 -> if (nextByte == 32) 3 else 0
                            58 -> if (nextByte == 32) 5 else 0
                            else -> 0
                        }
                    // For a pair, each state may latch to table 4, or shift to it when not already
                    // there. Codes 3 and 4 also get a two-symbol route in table 2 with value
                    // 16-code and then 1; for example code 3 gives 13 and 1. A state in binary
                    // shift may instead take both bytes.
                    if (pairCode > 0) {
                        val next = LinkedList<J9.e_2>()
                        for (state in states) {
                            val flushed = state.b(index)
                            next.add(flushed.d(4, pairCode))
                            if (state.a != 4) {
                                next.add(flushed.e(4, pairCode))
                            }
                            if (pairCode == 3 || pairCode == 4) {
                                next.add(flushed.d(2, 16 - pairCode).d(2, 1))
                            }
                            if (state.c > 0) {
                                next.add(state.a(index).a(nextIndex))
                            }
                        }
                        states = J9.c_2.a(next)
                        // The pair consumes two bytes, so the index jumps past the partner before
                        // the shared increment below.
                        index = nextIndex
                    } else {
                        // For a single byte, each table that holds it offers a latch: always when
                        // the current table lacks the byte, and otherwise only for the current
                        // table or table 2. A shift is added when the current table lacks the byte
                        // and `J9.c_2.d` allows it. The flushed state is computed once per state,
                        // on first need.
                        val next = LinkedList<J9.e_2>()
                        for (state in states) {
                            val ch = bytes[index].toInt() and 0xff
                            val charMap = J9.c_2.c
                            val mode = state.a
                            val charInCurrentTable = charMap[mode][ch] > 0
                            var flushed: J9.e_2? = null
                            for (tableMode in 0..4) {
                                val charInMode = charMap[tableMode][ch]
                                if (charInMode > 0) {
                                    if (flushed == null) {
                                        flushed = state.b(index)
                                    }
                                    if (!charInCurrentTable || tableMode == mode || tableMode == 2) {
                                        next.add(flushed!!.d(tableMode, charInMode))
                                    }
                                    if (!charInCurrentTable && J9.c_2.d[mode][tableMode] >= 0) {
                                        next.add(flushed!!.e(tableMode, charInMode))
                                    }
                                }
                            }
                            // A binary-shift candidate is kept only when the state is already in
                            // binary shift or its current table lacks the byte.
                            if (state.c <= 0 && charMap[mode][ch] != 0) {
                                continue
                            }
                            next.add(state.a(index))
                        }
                        states = J9.c_2.a(next)
                    }
                    index++
                }
                // The winner under `Bb.f_2(12)` has its binary shift ended at the input length.
                // Its token chain runs backwards through `a`, so `addFirst` restores forward order
                // before each token writes its bits.
                val best: J9.e_2 = Collections.min(states, Bb.f_2(12))
                val tokens = LinkedList<J9.f_2>()
                var token: J9.f_2? = best.b(bytes.size).b
                while (token != null) {
                    tokens.addFirst(token)
                    token = token.a
                }
                val bits = M9.a_2()
                for (item in tokens) {
                    item.a(bits, bytes)
                }

                // Choose the number of layers.
                val dataBits = bits.b
                // Example: 200 data bits at 33% give 66 ECC bits. With 11 mode bits added, the
                // total is 277.
                val eccBits = eCLevel * dataBits / 100
                val eccBitsWithMode = eccBits + 11
                val totalSizeBits = dataBits + eccBitsWithMode
                val wordSizes = J9.b_2.a
                var compact = false
                var layers = 0
                var totalBitsInLayer = 0
                var wordSize = 0
                var stuffedBits: M9.a_2? = null
                if (userLayers == 0) {
                    var found = false
                    // Counts 0 to 3 are compact symbols with 1 to 4 layers; from 4 on, counts are
                    // full symbols with that many layers, so full symbols with 1 to 3 layers are
                    // never tried. Capacity is (88 or 112 + 16L)*L. Example: 277 bits fails
                    // compact 1 (104) and compact 2 (240) and fits compact 3 (408).
                    for (layerCount in 0..32) {
                        compact = layerCount <= 3
                        layers = if (compact) layerCount + 1 else layerCount
                        totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
                        if (totalSizeBits <= totalBitsInLayer) {
                            // Bit stuffing is redone only when the word size changes. The fit test
                            // uses capacity rounded down to whole words, and compact symbols also
                            // limit stuffed data to 64 words.
                            if (stuffedBits == null || wordSize != wordSizes[layers]) {
                                wordSize = wordSizes[layers]
                                stuffedBits = J9.b_2.c(bits, wordSize)
                            }
                            val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                            if ((!compact || stuffedBits!!.b <= (wordSize shl 6)) &&
                                stuffedBits!!.b + eccBitsWithMode <= usableBitsInLayers
                            ) {
                                found = true
                                break
                            }
                        }
                    }
                    if (!found) {
                        throw IllegalArgumentException("Data too large for an Aztec code")
                    }
                } else {
                    // Explicit layers: the sign picks compact or full. Up to 4 compact or 32 full
                    // layers are allowed, and the data must fit exactly as in the automatic
                    // search, or an exception is thrown.
                    compact = userLayers < 0
                    layers = Math.abs(userLayers)
                    if (layers > (if (compact) 4 else 32)) {
                        throw IllegalArgumentException(Y0.m_2.i(userLayers, "Illegal value ", " for layers"))
                    }
                    totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
                    wordSize = wordSizes[layers]
                    val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                    stuffedBits = J9.b_2.c(bits, wordSize)
                    val stuffedSize = stuffedBits!!.b
                    if (eccBitsWithMode + stuffedSize > usableBitsInLayers) {
                        throw IllegalArgumentException("Data to large for user specified layer")
                    }
                    if (compact && stuffedSize > (wordSize shl 6)) {
                        throw IllegalArgumentException("Data to large for user specified layer")
                    }
                }
                // The stuffed data is passed to `J9.b_2.b` with the layer capacity and word size.
                // The mode message stores layers-1 and words-1: 2+6 bits in 28 for compact
                // symbols, 5+11 bits in 40 for full ones.
                val messageBits = J9.b_2.b(totalBitsInLayer, wordSize, stuffedBits!!)
                var messageSizeInWords = stuffedBits.b / wordSize
                val modeMessageBits = M9.a_2()
                val modeMessage: M9.a_2
                if (compact) {
                    modeMessageBits.b(layers - 1, 2)
                    messageSizeInWords--
                    modeMessageBits.b(messageSizeInWords, 6)
                    modeMessage = J9.b_2.b(28, 4, modeMessageBits)
                } else {
                    modeMessageBits.b(layers - 1, 5)
                    messageSizeInWords--
                    modeMessageBits.b(messageSizeInWords, 11)
                    modeMessage = J9.b_2.b(40, 4, modeMessageBits)
                }

                // Map positions, leaving room for the reference grid in full codes.
                val baseMatrixSize = (if (!compact) 14 else 11) + (layers shl 2)
                val alignmentMap = IntArray(baseMatrixSize)
                val matrixSize: Int
                if (compact) {
                    for (i in 0 until baseMatrixSize) {
                        alignmentMap[i] = i
                    }
                    matrixSize = baseMatrixSize
                } else {
                    val half = baseMatrixSize / 2
                    matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1)
                    val origCenter = matrixSize / 2
                    for (i in 0 until half) {
                        val newOffset = i / 15 + i
                        alignmentMap[half - i - 1] = origCenter - newOffset - 1
                        alignmentMap[half + i] = newOffset + origCenter + 1
                    }
                }
                val matrix = M9.b_2(matrixSize, matrixSize)

                // Draw the data layers.
                var rowOffset = 0
                // Each layer is drawn as four sides of `rowSize` two-bit columns, so one layer
                // uses 8*rowSize bits. Example: a compact single layer has rowSize 13, which is
                // 104 bits, matching its capacity.
                for (layer in 0 until layers) {
                    val rowSize = ((layers - layer) shl 2) + (if (compact) 9 else 12)
                    for (column in 0 until rowSize) {
                        val columnOffset = column shl 1
                        for (k in 0 until 2) {
                            if (messageBits.d(rowOffset + columnOffset + k)) {
                                val base = layer shl 1
                                matrix.f(alignmentMap[base + k], alignmentMap[base + column])
                            }
                            if (messageBits.d((rowSize shl 1) + rowOffset + columnOffset + k)) {
                                val base = layer shl 1
                                matrix.f(alignmentMap[base + column], alignmentMap[baseMatrixSize - 1 - base - k])
                            }
                            if (messageBits.d((rowSize shl 2) + rowOffset + columnOffset + k)) {
                                val base = baseMatrixSize - 1 - (layer shl 1)
                                matrix.f(alignmentMap[base - k], alignmentMap[base - column])
                            }
                            if (messageBits.d(rowSize * 6 + rowOffset + columnOffset + k)) {
                                val base = layer shl 1
                                matrix.f(alignmentMap[baseMatrixSize - 1 - base - column], alignmentMap[base + k])
                            }
                        }
                    }
                    rowOffset += rowSize shl 3
                }

                // Draw the mode message.
                val center = matrixSize / 2
                if (compact) {
                    for (i in 0 until 7) {
                        val offset = center - 3 + i
                        if (modeMessage.d(i)) {
                            matrix.f(offset, center - 5)
                        }
                        if (modeMessage.d(i + 7)) {
                            matrix.f(center + 5, offset)
                        }
                        if (modeMessage.d(20 - i)) {
                            matrix.f(offset, center + 5)
                        }
                        if (modeMessage.d(27 - i)) {
                            matrix.f(center - 5, offset)
                        }
                    }
                } else {
                    for (i in 0 until 10) {
                        val offset = i / 5 + (center - 5 + i)
                        if (modeMessage.d(i)) {
                            matrix.f(offset, center - 7)
                        }
                        if (modeMessage.d(i + 10)) {
                            matrix.f(center + 7, offset)
                        }
                        if (modeMessage.d(29 - i)) {
                            matrix.f(offset, center + 7)
                        }
                        if (modeMessage.d(39 - i)) {
                            matrix.f(center - 7, offset)
                        }
                    }
                }

                // Draw the finder pattern and, for full codes, the reference grid.
                if (compact) {
                    J9.b_2.a(matrix, center, 5)
                } else {
                    J9.b_2.a(matrix, center, 7)
                    var i = 0
                    var j = 0
                    while (i < baseMatrixSize / 2 - 1) {
                        var pos = center and 1
                        while (pos < matrixSize) {
                            val low = center - j
                            matrix.f(low, pos)
                            val high = center + j
                            matrix.f(high, pos)
                            matrix.f(pos, low)
                            matrix.f(pos, high)
                            pos += 2
                        }
                        i += 15
                        j += 16
                    }
                }

                // Scale the code into the requested size.
                val inputWidth = matrix.a
                // Scales by the largest whole multiple that fits, never below the matrix size, and
                // centers the result. Example: a 27-module matrix at 100x100 uses multiple 3,
                // covers 81 pixels and leaves 9 pixels of padding before it.
                val outputWidth = Math.max(width, inputWidth)
                val inputHeight = matrix.b
                val outputHeight = Math.max(height, inputHeight)
                val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
                val leftPadding = (outputWidth - inputWidth * multiple) / 2
                var outputY = (outputHeight - inputHeight * multiple) / 2
                val output = M9.b_2(outputWidth, outputHeight)
                var inputY = 0
                while (inputY < inputHeight) {
                    var outputX = leftPadding
                    var inputX = 0
                    while (inputX < inputWidth) {
                        if (matrix.b(inputX, inputY)) {
                            output.h(outputX, outputY, multiple, multiple)
                        }
                        inputX++
                        outputX += multiple
                    }
                    inputY++
                    outputY += multiple
                }
                return output
            }
        }
    }
}
