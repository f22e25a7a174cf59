package app.httpcall

/** An HTTP call under way; canceled once cancel() was called. */
class ActiveCall(@JvmField val url: String) {
    @Volatile
    @JvmField
    var canceled: Boolean = false

    fun cancel() {
        canceled = true
    }
}
