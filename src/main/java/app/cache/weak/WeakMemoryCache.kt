package app.cache.weak

/** The weak-reference part of the image memory cache; [kind] names its variant. */
class WeakMemoryCache(val kind: Int)
