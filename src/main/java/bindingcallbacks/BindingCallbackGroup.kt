package bindingcallbacks

/**
 * What the edit-profile screens do with their view binding when the view is destroyed, by
 * [kind]; kind 0 keeps nothing that needs releasing, so it does nothing.
 */
class BindingCallbackGroup(val kind: Int) : (Any?) -> Any? {
    override fun invoke(binding: Any?): Any? = Unit
}
