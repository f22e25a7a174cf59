/*
 * Adapts one held object, target, to many listener and callback interfaces: each overridden method
 * casts target to the type it needs and forwards the call. kind is fixed at construction and
 * records the role. The Int constructor builds a default target for kinds 10, 24, 25 and 26 and an
 * ErrorCorrector for any other number, while the typed constructors pick their own kind. Only
 * toString and onApplyInsets branch on kind; every other method assumes target already has the
 * type it casts to and fails at that cast otherwise. The companion's instance field is a volatile
 * shared slot with no logic of its own.
 */
package app.adapter

import launch.Launcher
import futures.ResultCallback
import task.PendingTask
import coordinator.ChildLayoutParams
import user.AppUserService
import listupdate.AdapterChangeCallback
import listupdate.ListChangeCallback
import reader.CharsetSource
import mapping.Mapper
import android.media.Image
import android.os.Build
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import androidx.appcompat.view.menu.f_2
import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.camera.core.impl.G_2
import androidx.camera.core.impl.Z_2
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.j0_2
import androidx.compose.ui.input.pointer.n_2
import androidx.compose.ui.input.pointer.o_2
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.node.C_2
import androidx.compose.ui.node.x0_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.s0_2
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.material.appbar.AppBarLayout
import com.google.zxing.ChecksumException
import com.google.zxing.ResultPoint
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.garnoro.close.api.facade.PaymentApiFacade
import java.nio.ByteBuffer
import java.util.Objects
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference
import collection.LongKeyedMap
import collection.LongVector
import viewcompat.InsetsListener
import viewcompat.ViewCallback
import viewcompat.ViewCompatState
import viewcompat.WindowInsetsValue
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import geometry.PositionMapper
import reflect.PropertyRef
import checks.StateChecks
import pointer.PointerEventData
import correction.ErrorCorrector
import galois.GaloisFields
import defaults.Defaults
import arrays.ArrayUtils
import errors.CollectionErrors
import function.ValueConsumer
import lookup.LookupKey
import scanqr.ProfileQrLookup
import scanqr.ScanQrViewModel
import charset.CharsetDefaults
import source.ByteSource

class LazyCache : InsetsListener, com.journeyapps.barcodescanner.a_2, ListChangeCallback, j0_2, Mapper, MenuItemHoverListener, ViewCallback, ResultCallback, Z_2, androidx.profileinstaller.c_2 {
    // Selects which of the implemented roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * The object every method casts before use; it is a var so the LongArray constructor can
     * replace the null it passes up.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every other constructor ends here, so kind is assigned exactly once while target can still
     * be reassigned later.
     */
    constructor(
        i: Int,
        value: Any?
    ) {
        this.kind = i
        this.target = value
    }

    constructor(
        i: Int,
        value: Boolean
    ) : this(i, null as Any?)

    constructor(appUserService: AppUserService) : this(7, appUserService)

    constructor(paymentApiFacade: PaymentApiFacade) : this(6, paymentApiFacade)

    /**
     * Kinds 10, 24, 25 and 26 get a matching default or empty target, and every other number gets
     * a new ErrorCorrector(13, GaloisFields.defaultField), which is what correctErrors casts to;
     * LazyCache(1), for example, is ready for correctErrors.
     */
    constructor(i: Int) : this(i, when (i) {
        10 -> Defaults.DEFAULT
        24 -> LongKeyedMap(null)
        25 -> x0_2(androidx.compose.ui.node.f_2.a)
        26 -> AtomicReference<Any?>(null)
        else -> ErrorCorrector(13, GaloisFields.defaultField)
    })

    /**
     * Kind 3 copies the longs into a new LongVector instead of keeping the caller's array, so
     * later writes to that array don't reach this object; a null array yields LongVector(16).
     */
    constructor(evictedObjects: LongArray?) : this(3, null as Any?) {
        target = if (evictedObjects != null) {
            val list = evictedObjects.copyOf()
            val vector = LongVector(list.size)
            val start = vector.size
            if (start < 0) {
                CollectionErrors.throwIndexOutOfBounds("")
                throw NullPointerException()
            }
            if (list.isNotEmpty()) {
                val requiredSize = start + list.size
                val elements = vector.content
                if (elements.size < requiredSize) {
                    // Growth takes the larger of the needed size and one and a half times the
                    // current length, using integer division: 4 slots needing 5 become max(5, 6) =
                    // 6.
                    vector.content = elements.copyOf(maxOf(requiredSize, elements.size * 3 / 2))
                }
                val destination = vector.content
                val end = vector.size
                if (start != end) {
                    ArrayUtils.copyInto(destination, destination, list.size + start, start, end)
                }
                ArrayUtils.copyInto(list, destination, start, 0, list.size)
                vector.size += list.size
            }
            vector
        } else {
            LongVector(16)
        }
    }

    constructor(username: ByteSource) : this(15, CharsetSource(username, CharsetDefaults.charset))

    /**
     * Only kind 25 prints its target; every other kind falls back to the default
     * class-name-and-hash text.
     */
    override fun toString(): String {
        when (this.kind) {
            25 -> {
                val value: x0_2? = this.target as x0_2
                return value.toString()
            }
            else -> return super.toString();
        }
    }

    /**
     * onInserted, onChanged, onRemoved and onMoved all pass their positions, and any payload,
     * unchanged to the adapter of an AdapterChangeCallback target.
     */
    override fun onInserted(i10: Int, i11: Int) {
        val value = this.target as AdapterChangeCallback
        value.adapter.notifyInserted(i10, i11)
    }

    override fun onFailure(error: Throwable?) {
    }

    override fun onChanged(i: Int, i10: Int, str: Any?) {
        val value = this.target as AdapterChangeCallback
        value.adapter.notifyChanged(i, i10, str)
    }

    /**
     * StateChecks.throwIllegalState is reached when c.H() is false, so only nodes passing that
     * check are added to the x0_2 target; removeNode applies the same guard.
     */
    fun addNode(c: C_2) {
        if (!c.H()) {
            StateChecks.throwIllegalState("DepthSortedSet.add called on an unattached node");
        }
        val value = this.target as x0_2
        value.add(c);
    }

    /**
     * Works on codewords bArr[i] to bArr[i + i2 + i3 - 1], the first i2 being data and the next i3
     * check codewords. With i4 = 0 all of them are used; with 1 or 2 only even or odd offsets are,
     * packed densely into iArr, and the check count is halved. For example, i2 = 10, i3 = 10 and
     * i4 = 2 give i11 = 2, a 10-slot array filled from offsets 1, 3, ... 19, and correct(iArr, 5).
     */
    @Throws(ChecksumException::class)
    fun correctErrors(bArr: ByteArray, i: Int, i2: Int, i3: Int, i4: Int) {
        var i10 = i2 + i3
        val i11 = if (i4 == 0) 1 else 2
        val iArr = IntArray(i10 / i11)
        for (i5 in 0 until i10) {
            if (i4 == 0 || i5 % 2 == i4 - 1) {
                // Masking with 0xff turns signed bytes into 0 to 255, so a byte of -1 is stored as
                // 255.
                iArr[i5 / i11] = bArr[i5 + i].toInt() and 0xff
            }
        }
        try {
            val value = this.target as ErrorCorrector
            // The corrected values are read back from iArr afterwards; a ReedSolomonException is
            // rethrown as ChecksumException, so callers handle one checked failure type.
            value.correct(iArr, i3 / i11)
            // Only the data codewords are copied back.
            var i6 = 0
            while (i6 < i2) {
                if (i4 == 0 || i6 % 2 == i4 - 1) {

                    // The same parity filter and slot mapping as the read loop, so each value
                    // returns to the offset it came from, and bytes of the other parity are left
                    // untouched.
                    bArr[i6 + i] = iArr.get(i6 / i11).toByte()
                }
                i6++
            }
        } catch (e: ReedSolomonException) {
            throw ChecksumException.a()
        }
    }

    /**
     * getBuffer, getPixelStride and getRowStride each return the matching property of an
     * Image.Plane target.
     */
    fun getBuffer(): ByteBuffer? {
        val value = this.target as Image.Plane
        return value.buffer
    }

    fun getPixelStride(): Int {
        val value = this.target as Image.Plane
        return value.pixelStride
    }

    fun getRowStride(): Int {
        val value = this.target as Image.Plane
        return value.rowStride
    }

    /**
     * Below API 27 it returns before the cast, so target need not be an AutofillManager on older
     * devices.
     */
    fun notifyViewVisibilityChanged(v: View?, i: Int, z: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return;
        }

        val value = this.target as AutofillManager
        value.notifyViewVisibilityChanged(v, i, z);
    }

    /**
     * Builds one n_2 per entry of l.changes, keyed by item.a, and pairs each entry with what the
     * previous call stored for the same key. The LongKeyedMap target is that store, so it must be
     * the same object across calls. The result is wrapped as PointerEventData(18, result, l).
     */
    fun toPointerChanges(l: PointerEventData, r: PositionMapper): PointerEventData {
        val value = this.target as LongKeyedMap

        val scrollAdjustedCoordinatesInfoList = l.changes as List<p_2>
        val result = LongKeyedMap(scrollAdjustedCoordinatesInfoList.size)
        var i11 = 0
        val size = scrollAdjustedCoordinatesInfoList.size
        while (i11 < size) {
            val item = scrollAdjustedCoordinatesInfoList[i11]
            val vel = value.get(item.a) as o_2?

            val lastTime: Long
            val lastVelocity: Long
            val type: Boolean
            // A key with no stored record uses the entry's own item.b and item.d as the earlier
            // values, with a false flag; otherwise the stored o_2 supplies them, its second value
            // passed through r.toLocal.
            if (vel == null) {
                lastTime = item.b
                lastVelocity = item.d
                type = false
            } else {
                lastTime = vel.a
                lastVelocity = r.toLocal(vel.b)
                type = vel.c
            }

            result.set(
                item.a, n_2(
                    item.a,
                    item.b,
                    item.d,
                    item.e,
                    item.f,
                    lastTime,
                    lastVelocity,
                    type,
                    item.g,
                    item.i,
                    item.j,
                    item.k
                )
            )

            // A record of item.b, item.c and item.e is kept only while item.e is true and dropped
            // once it is false, so the map holds only keys whose latest entry had item.e set.
            if (item.e) {
                value.set(item.a, o_2(item.b, item.c, item.e))
            } else {
                value.remove(item.a)
            }
            i11++
        }
        return PointerEventData(18, result, l)
    }

    /**
     * Returns the x0_2 target's remove result, after the same guard as addNode.
     */
    fun removeNode(c: C_2): Boolean {
        if (!c.H()) {
            StateChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node");
        }
        val value = this.target as x0_2
        return value.remove(c);
    }

    /**
     * Reads and clears value.p in one getAndSet under that object's lock, so a waiting value is
     * consumed at most once; F() runs only when a value was waiting and differs from C().
     */
    fun checkPendingValue() {
        val value = this.target as androidx.camera.core.C_2

        synchronized(value.p) {
            val andSet = value.p.getAndSet(null) as Int?
            if (andSet != null && andSet != value.C()) {
                value.F()
            }
        }
    }

    override fun onRemoved(i10: Int, i11: Int) {
        val value = this.target as AdapterChangeCallback
        value.adapter.notifyRemoved(i10, i11)
    }

    override fun d(): G_2 {
        val value = this.target as b0_2
        return value
    }

    /**
     * completer is not used; the call just runs the PendingTask target.
     */
    override fun onResult(completer: Any?) {
        var value = target as PendingTask
        value.run();
    }

    /**
     * A null result from the inner Mapper becomes Optional.empty rather than null; the input must
     * be a LookupKey or the cast fails.
     */
    override fun map(i: Any?): Any? {
        val value = target as Mapper
        return Optional.ofNullable(value.map(i as LookupKey))
    }

    /**
     * Kind 4 treats target as a CoordinatorLayout and every other kind treats it as an
     * AppBarLayout. Both store the last insets and do nothing more when the new ones are equal, so
     * repeated identical insets trigger no layout pass.
     */
    override fun onApplyInsets(v: View, insets: WindowInsetsValue): WindowInsetsValue {
        return when (this.kind) {
            4 -> {
                val onApplyWindowInsets = insets.impl

                val value = target as CoordinatorLayout
                var result = insets
                if (!Objects.equals(value.n, insets)) {
                    value.n = insets
                    // Drawing stays on while the top inset is positive or a background exists;
                    // with neither, setWillNotDraw(true) lets the view skip drawing.
                    val hasInsets = insets.topInset() > 0
                    value.o = hasInsets
                    value.setWillNotDraw(if (hasInsets || value.getBackground() != null) false else true)
                    // Insets that are already consumed are stored but not offered to any child.
                    if (!onApplyWindowInsets.isConsumed()) {
                        var i = 0
                        val childCount = value.childCount
                        while (true) {
                            if (i >= childCount) {
                                break
                            }
                            val child = value.getChildAt(i)
                            val views = ViewCompatState.views
                            // A child that fits system windows lets its behavior apply the insets
                            // first; once one consumes them, the later children get none.
                            val behavior = if (child.getFitsSystemWindows()) (child.getLayoutParams() as ChildLayoutParams).behavior else null
                            if (behavior != null) {
                                result = behavior.onApplyWindowInsets(value, child, result)
                                if (result.impl.isConsumed()) {
                                    break
                                }
                            }
                            i++
                        }
                    }
                    // Layout is requested whenever the stored insets change, even when no child
                    // behavior ran.
                    value.requestLayout()
                }
                // The last value a behavior returned, or the input when none ran.
                result
            }

            else -> {
                val value = target as AppBarLayout
                val views = ViewCompatState.views
                // Insets count only when the bar fits system windows; otherwise null is stored, so
                // a bar that doesn't fit relayouts once and then stays quiet.
                val a0: WindowInsetsValue? = if (value.getFitsSystemWindows()) insets else null
                if (!Objects.equals(value.g, a0)) {
                    value.g = a0
                    // Drawing is kept only while value.v is non-null and the top inset is
                    // positive.
                    value.setWillNotDraw(!(value.v != null && value.getTopInset() > 0))
                    value.requestLayout()
                }
                // Returned unchanged whether or not anything was stored.
                insets
            }
        }
    }

    override fun o() {
        val value: String = "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        Log.d("ProfileInstaller", value)
    }

    override fun onError(t: Throwable) {
        androidx.camera.core.c_2.s("ObserverToConsumerAdapter", "Unexpected error in Observable", t);
    }

    /**
     * Clears every pending message on the handler value.g, finds the entry in value.i whose b is
     * itemList, and posts an f_2 200 ms later with itemList as its token. onItemHoverExit removes
     * only messages with that token, so leaving a menu cancels its pending action before it fires.
     */
    override fun onItemHoverEnter(
        itemList: androidx.appcompat.view.menu.n_2,
        item: MenuItem
    ) {
        val value = target as h_2
        val handler = value.g
        handler.removeCallbacksAndMessages(null)

        var itemViewAndPop: g_2? = null

        val list = value.i

        val i = list.size
        var i2 = 0
        while (true) {
            if (i2 >= i) {
                i2 = -1
                break
            }
            if (itemList === (list[i2] as g_2).b) {
                break
            }

            i2++
        }

        // A menu that isn't in the list posts nothing, although all pending messages were already
        // cleared.
        if (i2 == -1) {
            return
        }

        val i3 = i2 + 1

        // The entry after the match is passed on; when the match is the last entry, null is
        // passed.
        if (i3 < list.size) {
            itemViewAndPop = list[i3] as g_2
        }

        // SystemClock.uptimeMillis is used because postAtTime schedules on that clock, giving a
        // 200 ms delay.
        handler.postAtTime(
            f_2(
                this,
                itemViewAndPop,
                item,
                itemList,
                0
            ), itemList, SystemClock.uptimeMillis() + 200
        )
    }

    override fun onItemHoverExit(menu: androidx.appcompat.view.menu.n_2, menuItem: MenuItem) {
        val value = target as h_2
        value.g.removeCallbacksAndMessages(menu)
    }

    override fun p(resultPoints: List<ResultPoint?>) {
    }

    /**
     * Turns a result code into its name and logs it. Codes 6, 7 and 8 go to the error log with obj
     * as the throwable, and any other code goes to the debug log, so an unlisted code such as 9
     * logs an empty message. In every case the code then becomes the receiver's result code.
     */
    override fun q(i: Int, obj: Any?) {
        val s: String
        when (i) {
            1 -> {
                s = "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                s = "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                s = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                s = "RESULT_NOT_WRITABLE"
            }

            5 -> {
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                s = "RESULT_IO_EXCEPTION"
            }

            8 -> {
                s = "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }

            else -> s = ""
        }

        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", s)
        } else {
            // obj must be null or a Throwable here, or the cast fails before logging.
            Log.e("ProfileInstaller", s, obj as Throwable?)
        }
        val value = target as ProfileInstallReceiver
        value.setResultCode(i)
    }

    override fun onMoved(i: Int, i10: Int) {
        val value = target as AdapterChangeCallback
        value.adapter.notifyMoved(i, i10);
    }

    /**
     * Passes the value unchanged to the ValueConsumer target.
     */
    override fun s(i: Any?) {
        val value = target as ValueConsumer
        value.accept(i)
    }

    /**
     * Handles a scan result. It stops on null text or on text equal to the last query, ignoring
     * case, so a code kept in view is handled once. Otherwise it decodes the text as Base64 and
     * then as ProfileQr JSON and hands a ProfileQrLookup to Launcher.launch; any failure posts an
     * invalid-data message.
     */
    override fun v(result: com.journeyapps.barcodescanner.b_2) {
        var result: String = result.a.a ?: return
        val fragment: ScanQrFragment = this@LazyCache.target as ScanQrFragment
        val properties: Array<PropertyRef> = ScanQrFragment.bindingProperties
        val value: ScanQrViewModel = fragment.viewModel.value as ScanQrViewModel
        if (result.equals(value.participantQuery, ignoreCase = true)) {
            return
        }

        // The raw text is stored before decoding, so a malformed code is also skipped on later
        // scans while it stays the last query.
        value.participantQuery = result
        try {
            // Malformed Base64 or JSON lands in the catch below.
            result = String(Base64.decode(result, Base64.NO_WRAP), CharsetDefaults.charset)
            val fromJson = value.moshi.adapter(ProfileQr::class.java).fromJson(result) as ProfileQr?
            if (fromJson == null) {
                return
            }
            Launcher.launch(
                s0_2.l(value),
                null, null, ProfileQrLookup(
                    value,
                    fromJson,
                    null
                ), 3
            )
        } catch (e: Exception) {
            value.pendingQuery.post(R.string.scan_qr_invalid_data)
        }
    }

    companion object {
        /**
         * Volatile, so a write on one thread is seen by reads on others; nothing in this class
         * reads or writes it.
         */
        @JvmField
        @Volatile
        var instance: LazyCache? = null
    }
}
