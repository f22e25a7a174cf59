/* Stand-in for the Vico chart library (P11): a fill colour (ARGB) and margins of chart pieces. */
package com.patrykandpatrick.vico.core.common

class Fill(val color: Int) {
    companion object {
        @JvmField val Black = Fill(0xFF000000.toInt())
    }
}

/** Margins or paddings in dp. */
data class Dimensions(
    val startDp: Float = 0f,
    val topDp: Float = 0f,
    val endDp: Float = 0f,
    val bottomDp: Float = 0f,
) {
    companion object {
        @JvmField val Empty = Dimensions()
    }
}
