/*
 * Keeps a numeric kind plus two untyped slots, context and state, whose meaning depends on which
 * constructor filled them. Each constructor picks a kind and stores its arguments in those slots.
 * Each method then casts the slots to the types that one kind supplies, so it only works on an
 * object built by the matching constructor. The start and detach methods manage a broadcast
 * receiver, held in context, against the delegate kept in state. Kind 8 holds a header-style value
 * with parameters, which findParameter searches and toString renders. Subclasses supply the
 * remaining hooks, and start calls createIntentFilter.
 */
package app.runner

import android.content.Context
import android.content.IntentFilter
import android.hardware.camera2.CameraDevice
import android.view.MenuItem
import bits.BitBuffer
import collection.ArrayMapCompat
import com.bugsnag.android.internal.TaskType
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import delegate.AppDelegate
import headers.HeaderParam
import headers.HeaderSyntax
import lists.ListUtils
import menu.SupportItem
import receivers.ActionReceiver
import app.text.RegionMatcher
import app.text.StringMatcher
import tracking.TrackEntry
import tracking.TrackFrame
import work.TaskService

abstract class ActionBase {

    /**
     * Set by every constructor and read back only by toString, which gives kind 8 its own
     * rendering; every other kind uses the default string.
     */
    @JvmField
    var kind: Int

    /**
     * Untyped slot whose type is fixed by the constructor, for example a Context for kind 3, a
     * String for kind 8 or the registered ActionReceiver for kind 6.
     */
    @JvmField
    var context: Any? = null

    /**
     * Second untyped slot: a parameter list for kind 8, a two-element IntArray for kind 7, the
     * AppDelegate for kind 6, or a lazily created map for wrapMenuItem.
     */
    @JvmField
    var state: Any? = null

    constructor(kind: Int, context: Any?, state: Any?) {
        this.kind = kind
        this.context = context
        this.state = state
    }

    /**
     * Kind 5 stores the service as context and TaskType.DEFAULT as state.
     */
    constructor(service: TaskService?) : this(5, service, TaskType.DEFAULT)

    /**
     * Kind 8 feeds getText, findParameter and toString: context is the bare value and state is its
     * list of HeaderParam entries.
     */
    constructor(content: String, parameters: List<*>) {
        kind = 8
        context = content
        state = parameters
    }

    /**
     * Kind 3 leaves state null until wrapMenuItem creates its cache there.
     */
    constructor(context: Context?) {
        kind = 3
        this.context = context
    }

    /**
     * Kind 9 fills state with count new TrackEntry objects; a count of 0 or less leaves the list
     * empty, because the range is empty.
     */
    constructor(count: Int) {
        kind = 9
        val entries = ArrayList<TrackEntry>()
        state = entries
        for (i in 0 until count) {
            entries.add(TrackEntry())
        }
    }

    constructor(device: CameraDevice, params: CameraParams?) {
        kind = 0
        context = device
        state = params
    }

    /**
     * Kind 4 keeps the buffer as context and stores, as state, the value the decoder call derives
     * from that same buffer.
     */
    constructor(information: BitBuffer?) {
        kind = 4
        context = information
        state = com.google.zxing.oned.rss.expanded.decoders.l_2(information)
    }

    /**
     * Kind 7 allocates the two-slot array that storeRange overwrites and returns on each accepted
     * call.
     */
    constructor() {
        kind = 7
        state = IntArray(2)
    }

    /**
     * Kind 6 leaves context null; start later puts the receiver there.
     */
    constructor(delegate: AppDelegate?) {
        kind = 6
        state = delegate
    }

    companion object {
        @JvmStatic
        fun ratio(value: Int, min: Int, divisor: Int): Float {
            return (value - min).toFloat() / divisor
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * ignored so that detach can be called more than once.
     */
    fun detach() {
        val receiver = context as ActionReceiver?
        if (receiver != null) {
            try {
                (state as AppDelegate).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // the receiver was not registered
            }
            // Clearing the slot makes the next start create a new receiver rather than reuse the
            // old one.
            context = null
        }
    }

    /**
     * Any item that is not a SupportItem comes back unchanged. A SupportItem is wrapped once, and
     * later calls with the same item return the cached wrapper. Requires context to be a Context.
     */
    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item !is SupportItem) {
            return item
        }
        // The cache is created on the first SupportItem only, with an initial capacity of 0.
        if (state == null) {
            state = ArrayMapCompat<Any?, Any?>(0)
        }
        val items = state as ArrayMapCompat<Any?, Any?>
        // On a miss, or when the cached value is null, a new wrapper is built from the context and
        // item and stored under the item.
        val menuItem = items.get(item) as MenuItem? ?: run {
            androidx.appcompat.view.menu.u(context as Context, item).also {
                items.put(item, it)
            }
        }
        return menuItem
    }

    /**
     * Rejects a negative bound or an empty range, so (5, 5) gives null while (3, 7) writes [3, 7].
     * A reversed range such as (7, 3) is accepted. The same array is returned each time, so the
     * previous result is overwritten.
     */
    fun storeRange(start: Int, end: Int): IntArray? {
        if (start < 0 || end < 0 || start == end) {
            return null
        }
        return (state as IntArray).also {
            it[0] = start
            it[1] = end
        }
    }

    /**
     * Throws when context holds no text, as with any kind other than 8.
     */
    fun getText(): String {
        return context as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    /**
     * Walks indexes 0 through ListUtils.lastIndex and returns the value of the first parameter
     * whose name matches ignoring case. An empty list, or no match, gives null.
     */
    fun findParameter(name: String): String? {
        val parameters = state as List<HeaderParam>
        val lastIndex = ListUtils.lastIndex(parameters)
        if (lastIndex >= 0) {
            var index = 0
            while (true) {
                val parameter = parameters[index]
                if (RegionMatcher.equalsIgnoreCase(parameter.name, name)) {
                    return parameter.value
                }
                if (index == lastIndex) {
                    break
                }
                index++
            }
        }
        return null
    }

    /**
     * Detaching first stops the receiver from being registered twice. If the subclass filter has
     * no actions, the object stays unregistered. Otherwise a receiver of kind 9 pointing back to
     * this object is registered on the delegate's context.
     */
    fun start() {
        detach()
        val filter = createIntentFilter()
        if (filter.countActions() == 0) {
            return
        }
        if (context == null) {
            context = ActionReceiver(9, this)
        }
        (state as AppDelegate).context.registerReceiver(context as ActionReceiver, filter)
    }

    /**
     * Kind 8 renders as the value followed by "; name=value" for each parameter, in list order.
     * For example, a parameter with an empty value becomes `; name=""`.
     */
    override fun toString(): String {
        when (kind) {
            8 -> {
                var str = context as String
                val parameters = state as List<HeaderParam>
                if (parameters.isNotEmpty()) {
                    // Capacity estimate: each parameter adds 3 separator characters ("; " and "=")
                    // plus its name and value. Quoting can exceed this, and the builder then
                    // grows.
                    var sum = str.length
                    for (parameter in parameters) {
                        sum += parameter.value.length + parameter.name.length + 3
                    }
                    val builder = StringBuilder(sum)
                    builder.append(str)
                    val lastIndex = ListUtils.lastIndex(parameters)
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            val parameter = parameters[index]
                            builder.append("; ")
                            builder.append(parameter.name)
                            builder.append("=")
                            val value = parameter.value
                            // empty values and values with separators are written quoted
                            var needsQuotes = value.isEmpty()
                            if (!needsQuotes) {
                                var isQuoted = false
                                // A value that both starts and ends with a quote is treated as
                                // already quoted only if every inner quote is preceded by an odd
                                // number of backslashes. For `"a\"b"`, the inner quote has one
                                // backslash and the next quote is the last character, so the value
                                // is written as is.
                                if (value.length >= 2 && StringMatcher.firstChar(value) == '"' && StringMatcher.lastChar(value) == '"') {
                                    isQuoted = true
                                    var quotePos = 1
                                    do {
                                        quotePos = StringMatcher.indexOf(value, '"', quotePos, 4)
                                        if (quotePos == StringMatcher.lastIndex(value)) {
                                            break
                                        }
                                        var slashCount = 0
                                        for (pos in (quotePos - 1) downTo 0) {
                                            if (value[pos] == '\\') {
                                                slashCount++
                                            } else {
                                                break
                                            }
                                        }
                                        // An even count, zero included, means the inner quote is
                                        // unescaped, so the value must be quoted afresh.
                                        if (slashCount % 2 == 0) {
                                            isQuoted = false
                                            break
                                        }
                                        quotePos++
                                    } while (quotePos < value.length)
                                }
                                // Values that are not already quoted are scanned for any
                                // HeaderSyntax separator, and one is enough to force quoting.
                                if (!isQuoted) {
                                    for (c in value) {
                                        if (HeaderSyntax.separators.contains(c)) {
                                            needsQuotes = true
                                            break
                                        }
                                    }
                                }
                            }
                            // Quoting wraps the value in quotes and backslash-escapes tab,
                            // newline, carriage return, quote and backslash.
                            if (needsQuotes) {
                                val quoted = StringBuilder("\"")
                                for (c in value) {
                                    when (c) {
                                        '\t' -> quoted.append("\\t")
                                        '\n' -> quoted.append("\\n")
                                        '\r' -> quoted.append("\\r")
                                        '\"' -> quoted.append("\\\"")
                                        '\\' -> quoted.append("\\\\")
                                        else -> quoted.append(c)
                                    }
                                }
                                builder.append(quoted.append("\"").toString())
                            } else {
                                builder.append(value)
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                    str = builder.toString()
                }
                return str
            }
            else -> return super.toString()
        }
    }

    abstract fun accept(value: Any?)

    abstract fun notifyChanged()

    /**
     * start registers nothing when the returned filter has no actions.
     */
    abstract fun createIntentFilter(): IntentFilter

    abstract fun following(offset: Int): IntArray?

    abstract fun currentMode(): Int

    abstract fun prepare()

    abstract fun release()

    /**
     * May fail with zxing FormatException or NotFoundException instead of returning text.
     */
    @Throws(FormatException::class, NotFoundException::class)
    abstract fun parseInformation(): String

    abstract fun preceding(offset: Int): IntArray?

    abstract fun update(frame: TrackFrame?)

    abstract fun resume()

    abstract fun pause()

    abstract fun reset()
}
