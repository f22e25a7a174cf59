package failures

import app.model.Failure
import error.ErrorCode

/** A failure the backend itself answered (API_ERROR), as opposed to a transport failure that may pass on a retry. */
class RemoteFailure(code: Long?, message: String?) : Failure(ErrorCode.API_ERROR, code, message)
