package app.failure

import app.error.ErrorType

/** An error result that says what it was about. */
interface TypedError {
    val errorType: ErrorType
}
