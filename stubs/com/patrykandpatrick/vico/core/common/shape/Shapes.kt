/* Stand-in for the Vico chart library (P11): the shapes of chart pieces (corner sizes in percent). */
package com.patrykandpatrick.vico.core.common.shape

interface Shape {
    companion object {
        @JvmField val Rectangle: Shape = CorneredShape(Corner.Sharp, Corner.Sharp, Corner.Sharp, Corner.Sharp)
    }
}

/** One corner: its size in percent of the shorter side. */
open class Corner(val sizePercent: Int) {
    companion object {
        @JvmField val Sharp = Corner(0)
        @JvmField val FullyRounded = Corner(100)
    }
}

open class CorneredShape(
    val topLeft: Corner,
    val topRight: Corner,
    val bottomRight: Corner,
    val bottomLeft: Corner,
) : Shape {
    companion object {
        @JvmStatic fun rounded(topLeftPercent: Int = 0, topRightPercent: Int = 0, bottomRightPercent: Int = 0, bottomLeftPercent: Int = 0): CorneredShape =
            CorneredShape(Corner(topLeftPercent), Corner(topRightPercent), Corner(bottomRightPercent), Corner(bottomLeftPercent))
    }
}

/** A label shape with the same [corner] everywhere (and a tick toward the marked point). */
class MarkerCorneredShape(corner: Corner) : CorneredShape(corner, corner, corner, corner)
