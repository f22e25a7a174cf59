package app.cache.empty

import app.cache.StrongMemoryCache
import app.cache.weak.WeakMemoryCache

/** A strong cache that keeps nothing (a zero budget): everything goes to [weakMemoryCache]. */
class EmptyStrongMemoryCache(
    val kind: Int,
    val weakMemoryCache: WeakMemoryCache,
) : StrongMemoryCache
