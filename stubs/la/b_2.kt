// Stand-in name: the Vico chart's marker-placement scope (CartesianChart.PersistentMarkerScope,
// com.patrykandpatrick.vico, served) under its short name la.b_2; a(marker, x) places [marker] at the
// x value (the scope's `marker at x`).
package la

import com.patrykandpatrick.vico.core.cartesian.CartesianChart

typealias b_2 = CartesianChart.PersistentMarkerScope

fun b_2.a(marker: qa.f_2, x: Double) {
    marker at x
}
