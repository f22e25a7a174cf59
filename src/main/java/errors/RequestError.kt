package errors

/** What a failure callback of the chat API receives: an ErrorResult or another error value. */
typealias RequestError = Any
