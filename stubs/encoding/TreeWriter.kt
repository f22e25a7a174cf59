// Stand-in for the serialization library's tree encoder (TreeJsonEncoder): elements are put
// under the tag that is being written.
package encoding

import tree.TreeNode

open class TreeWriter {
    val tags = ArrayList<Any?>()
    val content = LinkedHashMap<String, TreeNode>()

    open fun putElement(node: TreeNode, key: String) {
        content[key] = node
    }
}
