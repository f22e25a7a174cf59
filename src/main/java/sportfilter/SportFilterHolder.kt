package sportfilter

import nu.veldezo.event_core.data.model.Sport

/**
 * A row holding a list of sports; a sport picked in its list goes to [onSportClick].
 */
interface SportFilterHolder {
    val onSportClick: (Sport) -> Unit
}
