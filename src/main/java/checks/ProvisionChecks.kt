package checks

/** The dependency component's check that a binding gave a value (a null is a wiring fault). */
object ProvisionChecks {
    @JvmStatic
    fun <T> requireProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
