package app.chat.state

/** The result of a running operation (its status and error) under the name the profile actions use. */
typealias OperationResult = result.OperationResult
