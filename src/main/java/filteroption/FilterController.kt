package filteroption

/** Takes the option picked in a filter list: the option's [key] and its value (null for the option itself). */
interface FilterController {
    fun onOptionSelected(key: String, value: Any?)
}
