package app.chat.sync

/** The image services' one-argument callback (the result, or the failure). */
typealias Callback = (Any?) -> Any?
