/*
 * Stand-in names: androidx.core's window-insets types under their short (minified) names, as the
 * insets listeners of the participant search, QR scanner, ranking search and profile screens use
 * them. A0_2 = WindowInsetsCompat (a = its impl, a.f(typeMask) = getInsets(typeMask) as
 * left a / top b / right c / bottom d); y_2 = OnApplyWindowInsetsListener (n = onApplyWindowInsets).
 * Each hands on to the real served androidx.core classes.
 */
package n2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class A0_2(val insets: WindowInsetsCompat) {
    val a: A0_2 get() = this

    fun f(typeMask: Int): InsetValues = insets.getInsets(typeMask).let { InsetValues(it.left, it.top, it.right, it.bottom) }
}

/** androidx.core.graphics.Insets under its short member names: a left, b top, c right, d bottom. */
class InsetValues(val a: Int, val b: Int, val c: Int, val d: Int)

interface y_2 : OnApplyWindowInsetsListener {
    fun n(view: View, insets: A0_2): A0_2

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = n(v, A0_2(insets)).insets
}
