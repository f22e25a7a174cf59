/* Stand-in for the Vico chart library (P11): formats an axis value as its label. */
package com.patrykandpatrick.vico.core.cartesian.data

fun interface CartesianValueFormatter {
    fun format(context: Any?, value: Double, verticalAxisPosition: Any?): CharSequence
}
