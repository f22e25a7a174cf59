package errors

/** Why a chat backend call failed (the SDK's error result, app.result.ErrorResult). */
typealias ErrorResult = app.result.ErrorResult
