package counter

/** A callback handed a count (FunctionDelegate kind 3). */
typealias IntCallback = (Any?) -> Any?
