/*
 * Stand-in for the Vico chart library (com.patrykandpatrick.vico, not served here): the names the
 * compare and race replay charts use, keeping what they are given (layers, axes, series) and
 * drawing nothing. Other parts may add the names they use.
 */
package com.patrykandpatrick.vico.core.cartesian.axis

/** Where an axis sits. */
sealed class AxisPosition {
    sealed class Horizontal : AxisPosition() {
        object Top : Horizontal()
        object Bottom : Horizontal()
    }

    sealed class Vertical : AxisPosition() {
        object Start : Vertical()
        object End : Vertical()
    }
}

/** An axis of a chart at [position]. */
open class Axis<P : AxisPosition>(val position: P)
