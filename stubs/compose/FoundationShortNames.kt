/*
 * Short names of Compose foundation's modifiers (served 1.7.6) as the code's hand-written
 * composables call them, sizes in dp as plain floats and colours as packed Compose colours (Long),
 * as compiled code holds them: layout.a_2 = padding (with the compiled default-argument masks) and
 * intrinsic height, layout.c_2 = size/width/height/fill/widthIn, layout.b_2.a = the BoxScope's
 * align, foundation.a_2 = background and clickable; each hands on to the real library.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** Padding [all] dp on every side. */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Padding [horizontal] dp left and right, [vertical] dp top and bottom. */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** As [j], the sides whose bit is set in [mask] (1 horizontal, 2 vertical) left at 0. */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else horizontal.dp,
            if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** As [j] (horizontal, vertical). */
    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = j(modifier, horizontal, vertical)

    /** Padding per side; a side whose bit is set in [mask] (1 start, 2 top, 4 end, 8 bottom) stays 0. */
    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )

    /** Padding by [values]. */
    @JvmStatic
    fun f(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

    /** The height of the content's [size] intrinsic. */
    @JvmStatic
    fun d(modifier: Modifier, size: IntrinsicSize): Modifier = modifier.height(size)
}

object c_2 {
    /** Fills [fraction] of the available width. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Fills [fraction] of the available height. */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** [height] dp high. */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** [size] dp wide and high. */
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** [width] dp wide. */
    @JvmStatic
    fun k(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Between [min] and [max] dp wide (NaN: unbounded). */
    @JvmStatic
    fun l(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)
}

object b_2 {
    /** The scope of a Box's children. */
    @JvmField
    val a: BoxAligner = BoxAligner()
}

/** What a Box's child scope offers: placing a child by an alignment. */
class BoxAligner internal constructor() {
    /** [modifier] placing the child at [alignment] in the box. */
    fun a(modifier: Modifier, alignment: Alignment): Modifier =
        com.google.common.reflect.ComposeCalls.boxAlign(modifier, alignment)
}
