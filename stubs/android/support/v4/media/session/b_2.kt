/*
 * Short name of the app's own grab-bag of Android helpers (view-binding delegate, LiveData events and
 * observers, SharedPreferences puts, list-holder clicks, dp/colour/theme lookups, unit and text
 * formatting, URL opening), as the minified code calls it; each member hands on to the framework,
 * AndroidX or kotlinx.coroutines.
 */
package android.support.v4.media.session

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.model.NetworkError
import retrofit2.Response
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object b_2 {

    // ---- view binding ----

    /**
     * The fragment's view binding: bound from the fragment's view on first use, released when the
     * view is destroyed, [onDestroyView] running on it just before.
     */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> i0(
        fragment: Fragment,
        bind: (View) -> T,
        onDestroyView: (T) -> Any? = {},
    ): ReadOnlyProperty<Fragment, T> = FragmentBindingDelegate(fragment, bind, onDestroyView)

    // ---- list holders ----

    /** Clicks on the holder's item view report the holder's adapter position to [listener]. */
    @JvmStatic
    fun b0(holder: RecyclerView.ViewHolder, listener: (Int) -> Any?) {
        a0(holder, holder.itemView, listener)
    }

    /** Clicks on [view] report the holder's adapter position to [listener]. */
    @JvmStatic
    fun a0(holder: RecyclerView.ViewHolder, view: View, listener: (Int) -> Any?) {
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) listener(position)
        }
    }

    // ---- LiveData ----

    /** [source] seen read-only. */
    @JvmStatic
    fun <T> k(source: MutableLiveData<T>): LiveData<T> = source

    /**
     * The state observers read for the event source [source]: true each time the event fires (its
     * observers read a Boolean and ignore it), delivered once, so a recreated view does not replay it.
     */
    @JvmStatic
    fun j(source: MutableLiveData<*>): LiveData<Boolean> {
        val state = app.livedata.MutableSingleEvent<Boolean>()
        // Both live as long as the view model holding them.
        @Suppress("UNCHECKED_CAST")
        (source as MutableLiveData<Any?>).observeForever { if (it != null) state.value = true }
        return state
    }

    /** Fires the event [source] (its value becomes Unit). */
    @JvmStatic
    fun o(source: MutableLiveData<*>) {
        fire(source)
    }

    /** Fires the event [source] (its value becomes Unit). */
    @JvmStatic
    fun f0(source: MutableLiveData<*>) {
        fire(source)
    }

    /** Clears the list held by [source]. */
    @JvmStatic
    fun n(source: MutableLiveData<*>) {
        @Suppress("UNCHECKED_CAST")
        set(source as MutableLiveData<Any?>, emptyList<Any?>())
    }

    /** Appends [items] to the list held by [source]. */
    @JvmStatic
    fun h(source: MutableLiveData<*>, items: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val target = source as MutableLiveData<Any?>
        val current = (target.value as? List<*>).orEmpty()
        set(target, current + items.orEmpty())
    }

    /** Observes [data] for [owner]'s lifecycle, each value going to [observer]. */
    @JvmStatic
    fun <T> P(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Any?) {
        data.observe(owner) { observer(it) }
    }

    @JvmStatic
    fun <T> P(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        data.observe(owner, observer)
    }

    /** Observes [data] for [owner]'s lifecycle, each value going to [observer]. */
    @JvmStatic
    fun <T> Q(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Any?) {
        data.observe(owner) { observer(it) }
    }

    @JvmStatic
    fun <T> Q(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        data.observe(owner, observer)
    }

    /** Observes [data] for [owner]'s lifecycle, each value going to [observer]. */
    @JvmStatic
    fun <T> O(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Any?) {
        data.observe(owner) { observer(it) }
    }

    @JvmStatic
    fun <T> O(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        data.observe(owner, observer)
    }

    /** Observes [data] for [owner]'s lifecycle, each value going to [observer]. */
    @JvmStatic
    fun <T> N(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Any?) {
        data.observe(owner) { observer(it) }
    }

    @JvmStatic
    fun <T> N(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        data.observe(owner, observer)
    }

    /**
     * [source] debounced: a value reaches the result only once [timeoutMillis] have passed in
     * [scope] without a newer one.
     */
    @JvmStatic
    fun <T> v(source: LiveData<T>, scope: CoroutineScope, timeoutMillis: Long): LiveData<T> {
        val result = MediatorLiveData<T>()
        var pending: Job? = null
        result.addSource(source) { value ->
            pending?.cancel()
            pending = scope.launch {
                delay(timeoutMillis)
                result.value = value
            }
        }
        return result
    }

    /** Runs [block] in [owner]'s scope each time its lifecycle reaches [state], cancelled below it. */
    @JvmStatic
    fun L(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = owner.lifecycleScope.launch { owner.repeatOnLifecycle(state, block) }

    // ---- view models ----

    /**
     * The view-model factory of a navigation-graph scope in [activity]: a view model of the
     * application component's view-model map is made with its dependencies, any other by the
     * graph entry's own factory [delegate].
     */
    @JvmStatic
    fun r(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        injection.ViewModelMapFactory.of(activity, delegate)

    // ---- preferences ----

    /** Puts each pair into [editor] by the type of its value; a null value removes the key. */
    @JvmStatic
    fun W(editor: SharedPreferences.Editor, vararg pairs: Pair<String, Any?>): SharedPreferences.Editor {
        for ((key, value) in pairs) {
            when (value) {
                null -> editor.remove(key)
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                is Double -> editor.putFloat(key, value.toFloat())
                is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
                else -> throw IllegalArgumentException("Unsupported type for key $key: ${value.javaClass}")
            }
        }
        return editor
    }

    // ---- resources and theme ----

    /** [dp] density-independent pixels in pixels. */
    @JvmStatic
    fun x(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** A colour state list of the one colour [color]. */
    @JvmStatic
    fun d0(color: Int): ColorStateList = ColorStateList.valueOf(color)

    /** The colour that the theme attribute [attr] names in [context]'s theme (0 when unset). */
    @JvmStatic
    fun C(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /** Whether [context] is in night (dark) mode. */
    @JvmStatic
    fun K(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** The placeholder shown while an image loads: a running progress circle. */
    @JvmStatic
    fun V(context: Context): Drawable = CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        start()
    }

    // ---- text ----

    /** Whether [text] holds any non-blank text. */
    @JvmStatic
    fun g(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** Whether [value] is set and true. */
    @JvmStatic
    fun g(value: Boolean?): Boolean = value == true

    /** A menu item's title [text]. */
    @JvmStatic
    fun G(context: Context, text: String?): CharSequence = text.orEmpty()

    /** A menu item's title [text] drawn in [typeface]. */
    @JvmStatic
    fun H(context: Context, text: String?, typeface: Typeface?): CharSequence {
        val spannable = SpannableString(text.orEmpty())
        if (typeface != null) {
            spannable.setSpan(TypefaceSpanCompat(typeface), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /** [date] as day-month-year (dd-MM-yyyy), as the date of birth is stored and BaseViewModel.hasRequiredAge reads it. */
    @JvmStatic
    fun A(date: Date): String = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date)

    /** [text] with its first letter in upper case. */
    @JvmStatic
    fun l(text: String): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }

    /**
     * [meters] in the user's distance unit (kilometres or miles, the "unit_distance" setting),
     * with up to [decimals] decimals and, when [withUnit], the unit's name after it.
     */
    @JvmStatic
    fun z(meters: Double?, context: Context, withUnit: Boolean, decimals: Int, flags: Int): String {
        val miles = usesMiles(context)
        val length = if (miles) 1_609.344 else 1_000.0
        val pattern = if (decimals > 0) "0." + "#".repeat(decimals) else "0"
        val number = DecimalFormat(pattern).format((meters ?: 0.0) / length)
        if (!withUnit) return number
        val unitName = context.resources.getIdentifier(
            if (miles) "unit_distance_miles" else "unit_distance_km", "string", context.packageName,
        ).takeIf { it != 0 }?.let(context::getString) ?: if (miles) "mi" else "km"
        return "$number $unitName"
    }

    private fun usesMiles(context: Context): Boolean {
        val country = Locale.getDefault().country.lowercase(Locale.ROOT)
        val default = if (country in listOf("us", "gb", "lr", "mm")) "MILES" else "KILOMETERS"
        return PreferenceManager.getDefaultSharedPreferences(context).getString("unit_distance", default) == "MILES"
    }

    /** [celsius] in degrees Fahrenheit. */
    @JvmStatic
    fun e0(celsius: Double): Double = celsius * 9.0 / 5.0 + 32.0

    /** [value] rounded to one decimal. */
    @JvmStatic
    fun Z(value: Double): Double = Math.round(value * 10.0) / 10.0

    // ---- images, errors, Compose ----

    /**
     * A mutable software (ARGB_8888) copy of [bitmap], so overlays can be drawn onto it (a loaded
     * image may be a hardware bitmap).
     */
    @JvmStatic
    fun c0(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

    /** The backend error in [response]'s error body, or null when the body holds none. */
    @JvmStatic
    fun E(response: Response<*>, moshi: Moshi): NetworkError? = try {
        response.errorBody()?.string()?.let { moshi.adapter(NetworkError::class.java).fromJson(it) }
    } catch (_: Exception) {
        null
    }

    /** A border [width] dp wide in the packed Compose colour [color]. */
    @JvmStatic
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    // ---- actions ----

    /** Hides the soft keyboard from [view] and clears the fragment's focus before a picker opens. */
    @JvmStatic
    fun J(fragment: Fragment, view: View) {
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        fragment.activity?.currentFocus?.clearFocus()
    }

    /** Opens [url] from [fragment]. */
    @JvmStatic
    fun U(fragment: Fragment, url: String?) {
        T(fragment.requireContext(), url)
    }

    /** Opens [text] in a browser when it is a web address, otherwise shows it as a short toast. */
    @JvmStatic
    fun T(context: Context, text: String?) {
        if (text != null && URLUtil.isNetworkUrl(text)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(text))
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
            }
        } else if (!text.isNullOrEmpty()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }

    // ---- helpers ----

    private fun fire(source: MutableLiveData<*>) {
        @Suppress("UNCHECKED_CAST")
        set(source as MutableLiveData<Any?>, Unit)
    }

    private fun set(source: MutableLiveData<Any?>, value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) source.value = value else source.postValue(value)
    }

    /** Elevation profile of a route: each sample's elevation at its distance (metres) along the route from the first sample. */
    @JvmStatic
    fun B(samples: List<nu.veldezo.event_core.data.remote.response.ElevationData>): List<app.display.ElevationPoint> {
        var distance = 0.0
        var previous: nu.veldezo.event_core.data.remote.response.ElevationLocation? = null
        return samples.map { sample ->
            previous?.let { p ->
                val out = FloatArray(1)
                android.location.Location.distanceBetween(p.lat, p.lng, sample.location.lat, sample.location.lng, out)
                distance += out[0]
            }
            previous = sample.location
            app.display.ElevationPoint(distance, sample.elevation)
        }
    }

    /** A label as a dropdown shows it (app.timeline.ContentLambda kind 2): its first letter in upper case, as l. */
    @JvmStatic
    fun y(text: String): String = l(text)

    /**
     * Collects [flow] while in the composition (started again when [flow], [keys], [key1] or [key2]
     * change) and hands each value to [onEvent], a suspend (scope, value) block in compiled form
     * (app/compare/ScreenContentLambda2 kind 19: the share requests).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun p(flow: kotlinx.coroutines.flow.Flow<*>, keys: Array<Any?>, key1: Any?, key2: Any?, onEvent: Function3<Any?, Any?, Any?, Any?>, composer: androidx.compose.runtime.Composer, changed: Int) {
        val effect: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.runtime.LaunchedEffect(*arrayOf<Any?>(flow, key1, key2, *keys)) {
                val scope = this
                flow.collect { value ->
                    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> onEvent(scope, value, continuation) }
                }
            }
        }
        (effect as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
    }
}

/** The fragment's view binding (see [b_2.i0]). */
fun <T : Any> Fragment.viewBinding(bind: (View) -> T, onDestroyView: (T) -> Any? = {}): ReadOnlyProperty<Fragment, T> =
    b_2.i0(this, bind, onDestroyView)

/** Puts [pair] into the editor (see [b_2.W]). */
fun SharedPreferences.Editor.put(pair: Pair<String, Any?>): SharedPreferences.Editor = b_2.W(this, pair)

/** Fires the event (see [b_2.f0]). */
fun MutableLiveData<*>.trigger() = b_2.f0(this)

/** Read-only view (see [b_2.k]). */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/** This distance in metres in the user's unit (see [b_2.z]), with up to [decimals] decimals. */
fun Double?.z(context: Context, withUnit: Boolean, decimals: Int = 2): String = b_2.z(this, context, withUnit, decimals, 0)

/** Unit conversions the screens call by name. */
object UnitConversions {
    @JvmStatic fun toFahrenheit(celsius: Double): Double = b_2.e0(celsius)
}

/** Pixel sizes the components call by name. */
object DimensionUtils {
    @JvmStatic fun dpToPx(dp: Int): Int = b_2.x(dp)
}

private class FragmentBindingDelegate<T : Any>(
    private val fragment: Fragment,
    private val bind: (View) -> T,
    private val onDestroyView: (T) -> Any?,
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val created = bind(fragment.requireView())
        binding = created
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding?.let { onDestroyView(it) }
                binding = null
            }
        })
        return created
    }
}

/** A span that draws its text in one typeface (TypefaceSpan(Typeface) needs API 28). */
private class TypefaceSpanCompat(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = apply(paint)
    override fun updateMeasureState(paint: TextPaint) = apply(paint)
    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}

/** This distance in metres in the user's distance unit (see b_2.z), as the models call it. */
fun Double.z(context: Context, withUnit: Boolean, decimals: Int): String = b_2.z(this, context, withUnit, decimals, 0)
