package nu.veldezo.event_core.components

import nu.veldezo.shared.components.VeldezoInput

/** The event app's text input: the shared input field (icon, text, error, clear button) under the name the event screens use. */
typealias EventInput = VeldezoInput
