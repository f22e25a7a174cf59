package callbacks

/** What the pin code screen does with its view binding when the view is destroyed (viewbinding.ViewBindingCallback: nothing), under the name it imports. */
typealias PinCodeBindingCallback = viewbinding.ViewBindingCallback
