package app.ui.replay

/** Identifies a replayed participant's marker and selection (by participant id). */
data class ParticipantKey(val id: Long)
