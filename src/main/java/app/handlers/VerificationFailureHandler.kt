package app.handlers

import app.model.Failure

/** Handles a failed verification request (the screen shows the failure). */
fun interface VerificationFailureHandler {
    operator fun invoke(failure: Failure)
}
