package app.image.request

/** An image request: what to load ([data]) and its extras. */
class ImageRequest(val data: Any?, val extras: Map<Any, Any?> = emptyMap())
