package callbacks

/** Called with the option the user selected. */
typealias SelectionCallback = (Any?) -> Unit
