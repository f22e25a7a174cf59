package app.cache

import app.cache.weak.WeakMemoryCache

/** The image memory cache: a strong cache in front of the weak cache they share. */
class CombinedMemoryCache(
    val strongMemoryCache: StrongMemoryCache,
    val weakMemoryCache: WeakMemoryCache,
)
