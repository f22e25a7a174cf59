package app.profile.startnumber2

/**
 * Where linking the profile to a start number stands: idle (nothing to show yet), linked to a
 * participant ([LinkedParticipant]), a saved number that matches nobody, a rejected number
 * (HTTP code 409 or 422), or the sheet dismissed.
 */
sealed interface LinkState

/** Nothing linked and nothing pending; a number may be entered and confirmed. */
object StartNumberStateIdle : LinkState {
    override fun toString(): String = "Idle"
}

/** The saved start number matches no participant of the event. */
object NoParticipant : LinkState {
    override fun toString(): String = "NoParticipant"
}

/** The server refused the start number; [code] is the HTTP status (409 taken, 422 invalid). */
data class StartNumberError(val code: Int) : LinkState

/** The user closed the start number screen. */
object Dismissed : LinkState {
    override fun toString(): String = "Dismissed"
}
