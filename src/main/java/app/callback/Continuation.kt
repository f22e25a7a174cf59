package app.callback

/** What runs once a sent chat message has been stored (or its save skipped): the queue goes on. */
fun interface Continuation {
    fun resume()
}
