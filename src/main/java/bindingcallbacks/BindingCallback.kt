package bindingcallbacks

/** What a screen does with its view binding when the view is destroyed (BindingCallbackGroup), under the name the shortcut screens import. */
typealias BindingCallback = BindingCallbackGroup
