package app.completion

/** The message sync's name for the after-send continuation: app.callback.Continuation. */
typealias Continuation = app.callback.Continuation
