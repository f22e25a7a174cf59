package validation

/**
 * Argument checks of the social SDK setup.
 */
object Validator {
    /** Fails when the named argument is null or empty. */
    @JvmStatic
    fun requireNotEmpty(value: String?, name: String) {
        if (value.isNullOrEmpty()) throw IllegalArgumentException("Argument '$name' cannot be null or empty")
    }
}
