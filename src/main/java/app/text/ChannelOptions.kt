package app.text

/**
 * A default value as a function, [kind] picking which: 21 and 22 are the factories of the app
 * theme's colour and view-style locals, which content must not read outside the theme; every other
 * kind (a default click, the passing detector's callback, the timeline's row actions) does nothing.
 * (An Action, as the timeline adapter's row actions take it.)
 */
class ChannelOptions(private val kind: Int) : callback.Action {
    override fun invoke(): Any? = when (kind) {
        21 -> error("No theme colours provided")
        22 -> error("No view style provided")
        else -> Unit
    }
}
