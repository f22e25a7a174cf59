package app.shared

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.SparseIntArray
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import counters.NodeInnerState
import decoding.SizedDecodeListener
import defaults.SparseDefaults
import holders.Holder
import imageoptions.DecodeOptions
import keys.KeyExtractor
import options.Options
import pages.LoadPageJob
import params.ParamNode
import params.ParamSlot
import requests.PendingRequest
import requests.PendingResult
import requests.RequestCleaner
import requests.RequestToken
import spanfactory.SpanFactory
import spans.SpanCallback
import spans.SpanOptions
import spans.SpanWrapper
import spans.SpannableResult
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap

/**
 * Two untyped slots whose meaning depends on the constructor used. Each method casts them to the
 * types its constructor stored, so calling a method on a holder built another way fails with
 * ClassCastException.
 */
class ParamsHolder : SpanCallback, SubcomposeSlotReusePolicy, RequestCleaner {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            input: ImageDecoder.Source,
            minSize: Int,
            maxSize: Int,
            options: DecodeOptions
        ): LoadPageJob {
            // The listener receives the size bounds and options during decoding. A non-animated
            // result is rejected, so callers always get an AnimatedImageDrawable.
            val drawable: Drawable =
                ImageDecoder.decodeDrawable(input, SizedDecodeListener(minSize, maxSize, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return LoadPageJob(2, drawable)
        }
    }

    override fun result(): Any? {
        return primary as SpannableResult?
    }

    /**
     * Counts slots per extracted key in the shared state, which is cleared first so counts from an
     * earlier pass do not carry over. With ten slots of one key, the eighth to tenth are removed.
     */
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        val usedIds = secondary as NodeInnerState
        usedIds.clear()
        for (slotId in slotIds) {
            val id: Any? = (primary as KeyExtractor).extract(slotId)
            val index = usedIds.indexOf(id)
            val count = if (index >= 0) usedIds.counts[index] else 0
            // Retain at most 7 slots per key.
            if (count == 7) {
                slotIds.remove(slotId)
                continue
            }
            usedIds.setCount(count + 1, id)
        }
    }

    /**
     * Slots may be reused only when their extracted keys are equal.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val extractor = primary as KeyExtractor
        return extractor.extract(slotId) == extractor.extract(reusableSlotId)
    }

    override fun handleSpan(text: CharSequence, start: Int, end: Int, spanOptions: SpanOptions): Boolean {
        // Options with flag 4 set get no span.
        if ((spanOptions.flags and 4) > 0) {
            return true
        }
        // The result is created on the first span. Spannable input is used as is; other text is
        // copied into a SpannableString.
        if (primary as SpannableResult? == null) {
            primary = SpannableResult(if (text is Spannable) text else SpannableString(text))
        }
        secondary as SpanFactory
        val span = SpanWrapper(spanOptions)
        (primary as SpannableResult).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Keeps the "name-value" label list and the Bundle entry in step. Needs the list-plus-Bundle
     * layout from the default constructor branch.
     */
    fun addIntParam(value: Int, valueName: String, keyName: String) {
        (primary as ArrayList<String>).add("$valueName-$value")
        (secondary as Bundle).putInt(keyName, value)
    }

    fun addLongParam(value: Long, valueName: String, keyName: String) {
        (primary as ArrayList<String>).add("$valueName-$value")
        (secondary as Bundle).putLong(keyName, value)
    }

    fun addStringParam(valueName: String, keyName: String, value: String) {
        (primary as ArrayList<String>).add("$valueName-$value")
        (secondary as Bundle).putString(keyName, value)
    }

    /**
     * Returns a copy without the node at index, with fresh empty slots. An index at or past the
     * end throws.
     */
    fun withoutNode(index: Int): ParamsHolder {
        val nodes = primary as Array<out ParamNode?>
        val length = nodes.size
        if (index >= length) {
            throw IndexOutOfBoundsException()
        }
        val remaining = arrayOfNulls<ParamNode>(length - 1)
        var next = 0
        for (i in 0 until length) {
            if (i != index) {
                remaining[next] = nodes[i]
                next++
            }
        }
        return ParamsHolder(remaining)
    }

    fun failPending(force: Boolean, status: Status) {
        // Both maps are copied under their own locks, so the loops below neither hold a lock nor
        // see concurrent changes.
        val pending = synchronized(primary as Map<*, *>) {
            HashMap(primary as Map<Any?, Any?>)
        }
        val requests = synchronized(secondary as Map<*, *>) {
            HashMap(secondary as Map<Any?, Any?>)
        }
        for ((key, value) in pending) {
            // An entry is acted on when forced or when its flag is true.
            if (force || value as Boolean) {
                (key as PendingResult).forceFailureUnlessReady(status)
            }
        }
        for ((key, value) in requests) {
            if (!force && !(value as Boolean)) {
                continue
            }
            (key as PendingRequest).fail(ApiException(status))
        }
    }

    /**
     * Removes this request from the outer holder's request map once it completes, so failPending
     * no longer sees it.
     */
    override fun onComplete(token: RequestToken) {
        ((secondary as ParamsHolder).secondary as MutableMap<Any?, Any?>).remove(primary as PendingRequest)
    }

    // The flag only selects this argument order.
    constructor(secondary: Any?, primary: Any?, swapped: Boolean) {
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * 8 gives two synchronized weak maps, 15 a sparse int array with defaults, and any other value
     * a label list plus Bundle.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Boolean>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Boolean>())
            }
            15 -> {
                val defaults = SparseDefaults.DEFAULT
                primary = SparseIntArray()
                secondary = defaults
            }
            else -> {
                primary = ArrayList<String>()
                secondary = Bundle()
            }
        }
    }

    constructor(name: String, holder: Holder, options: Options) {
        secondary = name
        primary = holder
    }

    /**
     * Starts with 16 empty slots.
     */
    constructor(nodes: Array<out ParamNode?>) {
        primary = nodes
        secondary = arrayOfNulls<ParamSlot>(16)
    }

    constructor()


    // The chat tracker's names for addStringParam / addIntParam
    fun putString(valueName: String, keyName: String, value: String?) = addStringParam(valueName, keyName, value!!)
    fun putInt(value: Int, valueName: String, keyName: String) = addIntParam(value, valueName, keyName)
    fun putLong(value: Long, valueName: String, keyName: String) = addLongParam(value, valueName, keyName)
}
