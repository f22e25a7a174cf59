package app.logging

/** Where log messages go (a logger of the chat SDK's access API keeps them in memory). */
interface LogWriter {
    fun log(message: String)
}
