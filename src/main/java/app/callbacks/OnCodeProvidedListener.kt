package app.callbacks

/** Receives the full verification code once both halves of the code view are filled in. */
typealias OnCodeProvidedListener = (code: String) -> Unit
