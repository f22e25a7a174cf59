// stand-in: the chart library's marker-placement scope (vico charts are not on the class path);
// replaces la.b_2. a(marker, x) places [marker] at the x value; the placements are kept in order.
package la

class b_2 {
    val placements = mutableListOf<Pair<qa.f_2, Double>>()

    fun a(marker: qa.f_2, x: Double) {
        placements.add(marker to x)
    }
}
