package app.options

import nu.veldezo.event_core.data.model.FilterScreenType

/**
 * Takes a click on a filter button row that opens a picker screen: the option's key, its current
 * value and the screen to open (FilterAdapter hands it on through its button rows).
 */
fun interface OptionCallback {
    fun onFilterClick(key: String, value: String?, screenType: FilterScreenType)
}
