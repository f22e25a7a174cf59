package app.callback

/** The Closer API's success/failure callback under the name the message sync uses: callback.Callback. */
typealias Callback = callback.Callback
