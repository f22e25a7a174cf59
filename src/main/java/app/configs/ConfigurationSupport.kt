package app.configs

/** Checks a value handed back by a reflective constructor: a NullPointerException when there is none. */
object ConfigurationSupport {
    @JvmStatic
    fun requireConfiguration(value: Any?): Any = value ?: throw NullPointerException()
}
