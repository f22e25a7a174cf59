/*
 * Stand-ins: Compose's font resolution internals under the short names that
 * app/close/misc/DispatchLambda (kinds 5 and 6) uses: z_2 = a typeface request (a = family, b =
 * weight, c = style, d = synthesis, e = the resource loader's key), j_2 = the family resolver (a =
 * the platform font loader, d = the font-list loader with its cache and scope, e = the
 * generic-family loader, f = the default typeface factory), e_2 = a cache key, d_2 = a cached
 * typeface, C_2 = a typeface result (b() = may it be cached), B_2 = a finished one, A_2 = one
 * still loading (c_2 its state, m_2 the coroutine that loads it), w_2 = the platform's generic
 * typefaces.
 */
package E1

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.res.ResourcesCompat
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class z_2(
    @JvmField val a: f_2?,
    @JvmField val b: FontWeight,
    val c: FontStyle,
    val d: FontSynthesis?,
    @JvmField val e: Any? = null,
)

class j_2(
    @JvmField val a: PlatformLoader,
    @JvmField val d: FontListLoader,
    @JvmField val e: GenericLoader,
    @JvmField val f: (Any?) -> Any?,
) {
    /** Loads a font's typeface from the app's resources (j). */
    class PlatformLoader(private val context: Context?) {
        fun j(font: Font): Any? =
            if (font is ResourceFont && context != null) ResourcesCompat.getFont(context, font.resId) else null
    }

    /** The cache of loaded fonts (b = loaded, c = known missing, d = the lock) and the loading scope. */
    class FontListLoader(@JvmField val a: Cache, @JvmField val b: CoroutineScope)

    class Cache {
        @JvmField val b: Any = androidx.collection.LruCache<Any, Any>(16)
        @JvmField val c: Any = m0.I_2()
        @JvmField val d: Any = i9.e_2()
    }

    /** The platform's generic families (b = the w_2 that makes their typefaces). */
    class GenericLoader(@JvmField val b: Any = w_2())
}

data class e_2(@JvmField val a: Any?)

class d_2(@JvmField val a: Any?)

interface C_2 {
    fun b(): Boolean
}

class B_2(@JvmField val a: Any?, private val cacheable: Boolean) : C_2 {
    override fun b(): Boolean = cacheable
}

class A_2(@JvmField val a: c_2) : C_2 {
    override fun b(): Boolean = false
}

class c_2(
    @JvmField val a: List<*>,
    @JvmField val b: Any?,
    @JvmField val c: z_2,
    @JvmField val d: Any?,
    @JvmField val e: (Any?) -> Any?,
    @JvmField val f: Any?,
)

/** Loads the fonts of [state] in turn and hands the first typeface found to its completion. */
class m_2(private val state: c_2, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val loader = state.f as? j_2.PlatformLoader
        for (font in state.a) {
            val typeface = if (font is Font && loader != null) loader.j(font) else null
            if (typeface != null) {
                state.e.invoke(B_2(typeface, true))
                return Unit
            }
        }
        return Unit
    }
}

class w_2 {
    fun q(weight: FontWeight, style: FontStyle): Typeface {
        val bold = weight >= FontWeight.SemiBold
        val italic = style == FontStyle.Italic
        val platformStyle = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.defaultFromStyle(platformStyle)
    }
}
