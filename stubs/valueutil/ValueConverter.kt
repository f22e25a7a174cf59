// Stand-in for the library-internal conversion app/onboarding2/ScopedLambda.kt kind 9 applies to a
// produced value: a boxed number or text is handed on as it is, anything else by its text.
package valueutil

object ValueConverter {
    @JvmStatic
    fun convert(value: Any?): Any? = when (value) {
        null, is Number, is CharSequence, is Boolean -> value
        else -> value.toString()
    }
}
