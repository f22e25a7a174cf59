package sportfilter

import nu.veldezo.event_core.data.model.Sport

/**
 * A row of sport chips; a sport picked in its chips goes to [onSportClick].
 */
interface SportChipHolder {
    val onSportClick: (Sport) -> Unit
}
