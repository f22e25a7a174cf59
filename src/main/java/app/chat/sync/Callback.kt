package app.chat.sync

/** The image services' name for the Closer API's one-argument callback. */
typealias Callback = callback.Callback
