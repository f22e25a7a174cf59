package app.weather

import app.display.EventFilter
import app.event.EventUpdate
import app.databinding.GlobalProfileBinding
import callback.Callback
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.ProfileRole

/**
 * The mapping functions of MappingLambda.kt under one class, chosen by [kind] as the callers pass
 * it: 1 an article's title, 3 an update click that is ignored, 4 the global profile binding's
 * release, 9 whether a role is set, 11 an event's sports, 20 the filter presets marked selected
 * (selected preset, presets, saved filter).
 */
class MappingLambda(@JvmField val kind: Int) : Callback {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> articleTitle(value as Article?)
        3 -> ignoreUpdate(value as EventUpdate)
        4 -> clearGlobalProfileBinding(value as GlobalProfileBinding)
        9 -> hasProfileRole(value as ProfileRole?)
        11 -> eventSports(value as Event?)
        20 -> presetsSelectedByPreset(value as Triple<EventFilterPreset?, List<EventFilterPreset>?, EventFilter?>)
        else -> throw IllegalArgumentException("Unknown mapping kind $kind")
    }
}
