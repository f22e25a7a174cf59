package names

/** The initials of a name for an avatar without a picture: the first letter of its first and last words, upper case ("ann de vries" gives "AV"); null for a blank name. */
fun initialsOf(name: String?): String? {
    val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return null
    if (words.isEmpty()) return null
    val first = words.first().first()
    return if (words.size == 1) first.uppercase() else (first.toString() + words.last().first()).uppercase()
}
