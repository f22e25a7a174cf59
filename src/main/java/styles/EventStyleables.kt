package styles

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The attributes the app's own components read from their layouts, in the order of their indices.
 * SwitchItem: 0 the switch colour, 1 whether the divider shows, 2 the title.
 */
object EventStyleables {
    @JvmField
    val SwitchItem: IntArray = R.styleable.SwitchItem
}
