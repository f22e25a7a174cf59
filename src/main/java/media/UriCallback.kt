package media

/** A callback handed a picked media uri (FunctionDelegate kind 5). */
typealias UriCallback = (Any?) -> Any?
