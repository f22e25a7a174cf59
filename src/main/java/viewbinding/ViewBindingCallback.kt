package viewbinding

/**
 * Runs when a fragment's view binding is released (the fragment's view is destroyed). The
 * screens that pass one keep nothing in their bindings that needs releasing, so every [kind]
 * does nothing.
 */
class ViewBindingCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) {}
}
