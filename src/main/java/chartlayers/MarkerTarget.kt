package chartlayers

/** A point a chart marker points at: [x] is its position on the x axis (a split index). */
interface MarkerTarget {
    val x: Double
}
