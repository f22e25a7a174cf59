/* A participant with whether it is selected, as the participant-list scroll (androidx.camera.core.I_2) reads a list of them (like app.display.SelectableRace for races). */
package model

import nu.veldezo.event_core.data.model.Participant

data class SelectableParticipant(
    val participant: Participant,
    val selected: Boolean,
)
