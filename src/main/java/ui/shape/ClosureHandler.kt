/*
 * A single callback whose work is chosen by flag. With 0 it marks the shared ShapeHolder dirty and
 * runs its onChange. With any other flag it draws holder.listener into a DrawContext shifted by
 * the holder's translation.
 */
package ui.shape

import app.dispatch5.DispatchingAdapter
import com.google.android.gms.measurement.internal.T_2
import kotlin.jvm.internal.n_2
import ui.draw.DrawContext
import ui.function.Callback
import ui.function.Function0

class ClosureHandler : n_2, Callback<Any?, Any?> {
    val flag: Int
    val holder: ShapeHolder

    // Flag 0 marks the holder dirty and notifies it; any other flag draws the content translated
    override fun invoke(o: Any?): Any? {
        if (flag == 0) {
            // An argument that is not a ShapeEvent throws ClassCastException here.
            val event = o as ShapeEvent
            holder.dirty = true
            (holder.onChange as Function0<Unit?>).invoke()
            return Unit
        }
        val scope = o as DrawContext
        val brush = holder.listener
        val offsetX = holder.translateX
        val offsetY = holder.translateY
        val canvas: T_2 = scope.drawState()
        val token = canvas.u()
        // These setup calls are undone in finally, so the state is restored even if draw throws.
        canvas.p().d()
        try
        {
            val matrix = canvas.b as DispatchingAdapter

            matrix.applyTransform(offsetX, offsetY, 0L)
            brush.draw(scope)
        } finally {
            canvas.p().q()
            canvas.D(token)
        }
        return Unit
    }

    constructor(holder: ShapeHolder, flag: Int) : super(1)
    {
        this.flag = flag
        this.holder = holder
    }
}
