package sorting

/** Shared comparators of the chat screens. */
object Comparators {
    /** Text order ignoring case (invited contacts by name). */
    @JvmField
    val stringComparator: Comparator<String> = String.CASE_INSENSITIVE_ORDER
}
