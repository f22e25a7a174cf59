package app.preconditions

/** State checks: an IllegalStateException with the message unless the condition holds. */
object StateChecks {
    @JvmStatic
    fun check(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
