package styleable

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The attributes a VeldezoInput reads from its layout and style, in the order of its indices
 * (0 icon, 1 text appearance, 2 text colour, 4 focusable, 5 text, 6 hint, 9 input type,
 * 10 IME options, 11 error, 12 error text appearance, 16 icon tint, 19 field background,
 * 21 light field, 22 info button, 24 title, 25 title appearance, 26 title colour).
 */
object SportunityInputStyleable {
    val ATTRS: IntArray
        get() = R.styleable.SportunityInput
}
