/* Stand-in for the Vico chart library (P11): a line drawn on a chart (a guideline); holds its colour and thickness. */
package com.patrykandpatrick.vico.core.common.component

open class LineComponent(val color: Int = 0, val thicknessDp: Float = 1f)
