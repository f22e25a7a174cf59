package bindings

/**
 * What a screen does with its view binding when the view is destroyed, by [kind]; kind 0 (the
 * appearance and country screens) keeps nothing that needs releasing, so it does nothing.
 */
class BindingReleaseCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(binding: Any?): Any? = Unit
}
