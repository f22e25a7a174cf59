/*
 * Supplies fixed ticks for o_2. Methods a, b and d all return buildTicks of the context's p_2
 * value and ignore the ranges and dimensions passed in. c is always true, g returns 0 and i
 * returns null.
 */
package app.barchart

import cartesian.g_2
import cartesian.h_2
import ma.o_2
import na.p_2
import pa.u
import ranges.d_2

internal class TickScale : o_2 {

    override fun c(context: g_2) = true

    override fun f(
        context: h_2,
        dimensions: u,
        spacing: Float
    ): Float {
        // Clamped at zero: spacing 12 with d 5 gives 7, while spacing 3 gives 0.
        return (spacing - dimensions.d).let { if (it < 0) 0f else it }
    }

    override fun g(
        context: h_2,
        dimensions: u,
        labelHeight: Float
    ): Float {
        return 0f
    }

    override fun e(context: h_2): Double {
        return context.e().b() + context.e().e() * 0
    }

    override fun i(context: h_2): Double? {
        return null
    }

    override fun a(
        context: h_2,
        dimensions: u,
        yRange: d_2
    ): List<Double> {
        return buildTicks(context.e())
    }

    override fun b(
        context: g_2,
        xRange: d_2,
        yRange: d_2,
        threshold: Float,
    ): List<Double> {
        return buildTicks(context.a.e())
    }

    override fun h(
        context: g_2,
        xRange: d_2,
        yRange: d_2,
        density: Float,
    ) {

    }

    override fun d(
        context: h_2,
        dimensions: u,
        yRange: d_2
    ): List<Double> {
        return buildTicks(context.e())
    }

    companion object {
        /**
         * Returns seven values: p.b(), then six equal steps of (p.a() - p.b()) / 7, so p.a()
         * itself is never reached; with b() 0 and a() 70 the ticks are 0, 10 up to 60.
         */
        fun buildTicks(p: p_2): List<Double> {
            return buildList {
                add(p.b())

                // Six more ticks, each a seventh of the span above the first
                val split = (p.a() - p.b()) / 7

                for (i in 0..5)
                    add(p.b() + ((i + 1) * split))
            }
        }
    }

}
