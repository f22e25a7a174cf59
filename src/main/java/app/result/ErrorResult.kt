package app.result

import app.model.Failure
import error.ErrorCode

/** Why a chat backend call failed, as the SDK's services hand it on. */
sealed class ErrorResult {

    /** The backend has nothing under what was asked for; kind tells what was not found. */
    class NotFound(val kind: ErrorCode) : ErrorResult()

    /** The call failed (HTTP, API, offline, ...). */
    class Failed(val failure: Failure) : ErrorResult()
}
