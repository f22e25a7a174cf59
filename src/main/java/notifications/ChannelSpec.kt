package notifications

/**
 * A notification channel to create: a stable id, its importance, and the name and description
 * the user sees in the system settings.
 */
class ChannelSpec(val id: String, val importance: Int) {
    var name: CharSequence? = null
    var description: String? = null
}
