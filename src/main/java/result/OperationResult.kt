package result

import errors.ErrorResult
import status.TimelineState

/** An operation's [state] and, when it failed, the [error] it failed with (null otherwise). */
data class OperationResult(val state: TimelineState, val error: ErrorResult?)
