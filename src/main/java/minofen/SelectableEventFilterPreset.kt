/*
 * Pairs a filter preset with whether it equals the selected preset.
 */
package minofen

import nu.veldezo.event_core.data.model.EventFilterPreset

data class SelectableEventFilterPreset(
    val preset: EventFilterPreset,
    val isSelected: Boolean,
)
