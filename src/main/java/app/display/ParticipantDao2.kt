package app.display

/**
 * The newsletter sign-up row of the events overview list (shown with a compose view).
 */
object ParticipantDao2
