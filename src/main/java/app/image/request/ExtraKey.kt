package app.image.request

/** A key of a request's extras with the value used when the request sets none. */
class ExtraKey<T>(val default: T)
