package Fb

/**
 * A path inside the app that a chat link or the chat's arguments name, e.g.
 * "/app/chat/<chat>/info": segment(i) is its i-th "/"-separated part (segment(1) is "app"),
 * null past the end.
 */
class NavigationPath(val path: String) {
    private val segments: List<String> = path.split("/")

    fun segment(index: Int): String? = segments.getOrNull(index)
}
