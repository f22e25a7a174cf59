// Stand-in for the serialization library's JSON tree element (JsonElement) and the small
// providers used while writing a tree (kind 7: a new attribute store).
package tree

open class TreeNode(val content: Any? = null)

class Providers(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        7 -> http.AttributeStore()
        else -> LinkedHashMap<Any, Any>()
    }
}
