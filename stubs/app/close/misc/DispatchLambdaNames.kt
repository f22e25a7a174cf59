/*
 * Stand-ins for the library internals that the merged switch class app.close.misc.DispatchLambda
 * reaches under short names in its own package, and the member names it calls on served Compose /
 * navigation classes (as extensions here, so the real classes serve them):
 *  - A_2 = a text's link scope (a = the text layout result state; c = a link's range clipped to
 *    the laid-out text), k_2 = its "layout is ready" check, p_2 = a link's interaction state
 *    (b.i() = focused/hovered/pressed bits), s_2 = the styled text being restyled (a = the text,
 *    b = the restyled text), r_2 = the inline-content measurer holder (a = "should measure"),
 *    y_2 = the shape drawn around a link's path;
 *  - ChatMembersSource = the chat members loader kind 4 reads the signed-in user from (c).
 */
package app.close.misc

import android.os.Bundle
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** A text's link scope: [a] holds the text's layout result once laid out. */
class A_2 {
    @JvmField
    val a: MutableState<Any?> = mutableStateOf(null)

    companion object {
        /** The link [range] clipped to the laid-out text of [layout]; null when it starts past its end. */
        @JvmStatic
        fun c(range: androidx.compose.ui.text.f_2, layout: TextLayoutResult): androidx.compose.ui.text.f_2? {
            val length = layout.layoutInput.text.length
            if (range.b >= length) return null
            return androidx.compose.ui.text.f_2(range.a, range.b, minOf(range.c, length), range.d)
        }
    }
}

/** The link scope's check that its text has been laid out ([kind] 2). */
class k_2(private val scope: A_2, private val kind: Int) {
    fun e(): Any? = scope.a.value != null
}

/** A link's interaction state: [b] holds the focused (1), hovered (2) and pressed (4) bits. */
class p_2(@JvmField val b: IntState)

/** The styled text being restyled: [a] = the text, [b] = the text with its links' styles applied. */
class s_2(@JvmField val a: AnnotatedString) {
    @JvmField
    var b: AnnotatedString? = null
}

/** The inline-content measurer's holder: [a] = whether the links are to be measured (a () -> Boolean or null). */
class r_2(@JvmField val a: Any?)

/** The outline drawn around a link: the link's [path]. */
class y_2(private val path: Path) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Generic(path)
}

/** The chat members loader: [c] = the signed-in user's manager (app.chat.sync.AppUserManager). */
class ChatMembersSource(@JvmField val c: Any?)

// --- member names DispatchLambda calls on served classes ---

private fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
private fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/** A function's value (pd.a_2.e = invoke). */
fun pd.a_2.e(): Any? = invoke()

/** The interaction bits. */
fun IntState.i(): Int = intValue

/** A font weight's numeric weight, and its order against [other]. */
val FontWeight.a: Int get() = weight
fun FontWeight.a(other: FontWeight): Int = compareTo(other)

/** A font's weight and style. */
val Font.b: FontWeight get() = weight
val Font.c: FontStyle get() = style

/** A link's styles, and the styles' plain, focused, hovered and pressed span styles. */
fun LinkAnnotation.a(): TextLinkStyles? = styles
val TextLinkStyles.a: SpanStyle? get() = style
val TextLinkStyles.b: SpanStyle? get() = focusedStyle
val TextLinkStyles.c: SpanStyle? get() = hoveredStyle
val TextLinkStyles.d: SpanStyle? get() = pressedStyle

/** This style with [other]'s set attributes over it. */
fun SpanStyle.c(other: SpanStyle?): SpanStyle = merge(other)

/** The outline path of the characters [start] until [end], a character's box, and its line. */
fun TextLayoutResult.h(start: Int, end: Int): Path = getPathForRange(start, end)
fun TextLayoutResult.a(offset: Int): Rect = getBoundingBox(offset)
fun TextLayoutResult.c(offset: Int): Int = getLineForOffset(offset)

/** Moves the path by the packed offset. */
fun Path.h(offset: Long) = translate(Offset(unpackX(offset), unpackY(offset)))

/** A rectangle's left, top, right and bottom. */
val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom

/** An offset packed in one Long (x in the high half). */
val Offset.a: Long get() = pack(x, y)

/** A graphics layer's shape, clip, size (packed), scales and transform origin (packed). */
fun GraphicsLayerScope.i(shape: Shape) {
    this.shape = shape
}

fun GraphicsLayerScope.d(clip: Boolean) {
    this.clip = clip
}

val GraphicsLayerScope.o: Long get() = pack(size.width, size.height)

fun GraphicsLayerScope.e(scaleX: Float) {
    this.scaleX = scaleX
}

fun GraphicsLayerScope.f(scaleY: Float) {
    this.scaleY = scaleY
}

fun GraphicsLayerScope.l(origin: Long) {
    transformOrigin = TransformOrigin(unpackX(origin), unpackY(origin))
}

/** The set of a semantics property. */
fun <T> SemanticsPropertyReceiver.n(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

/** The dismiss, expand and collapse actions. */
val SemanticsActions.t: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = Dismiss
val SemanticsActions.r: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = Expand
val SemanticsActions.s: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = Collapse

/** The controller's graph and current destination. */
fun NavController.j(): NavGraph = graph
fun NavController.h(): NavDestination? = currentDestination

/** A destination's parent graph, id, and [args] with its default arguments added. */
val NavDestination.b: NavGraph? get() = parent
val NavDestination.h: Int get() = id
fun NavDestination.g(args: Bundle?): Bundle = addInDefaultArgs(args) ?: Bundle()

/** The companions as the code names them in statements of their own. */
val NavDestination.Companion.j: NavDestination.Companion get() = this
val NavGraph.Companion.n: NavGraph.Companion get() = this

/** A back stack entry's destination and arguments. */
val NavBackStackEntry.b: NavDestination get() = destination
fun NavBackStackEntry.b(): Bundle? = arguments
