package toggle

/** A callback handed an on/off state (FunctionDelegate kind 28). */
typealias BooleanCallback = (Any?) -> Any?
