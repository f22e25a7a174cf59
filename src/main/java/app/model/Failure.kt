package app.model

import error.ErrorCode

/** A failed chat SDK step as its callers see it: an error code with the backend's code and message. */
open class Failure(val errorCode: ErrorCode) {
    var code: Long? = null
    var message: String? = null

    constructor(errorCode: ErrorCode, code: Long?, message: String?) : this(errorCode) {
        this.code = code
        this.message = message
    }

    override fun toString(): String = "Failure(errorCode=$errorCode, code=$code, message=$message)"
}
