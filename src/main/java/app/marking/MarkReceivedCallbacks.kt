package app.marking

/** The callbacks of the mark-as-received call: its success needs no further work. */
object MarkReceivedCallbacks {
    @JvmField
    val onSuccess: (Any?) -> Any? = { }
}
