/*
 * A named, iconed group of pois; equality compares all three fields.
 */
package app.jalnorex

import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Poi
import app.racelist.SelectableItem

data class PoiGroup(
    val icon: Icon,
    val name: String,
    val pois: List<SelectableItem<Poi>>,
)
