package app.cache.strong

import app.cache.StrongMemoryCache
import app.cache.weak.WeakMemoryCache

/** A strong cache of at most [maxSize] bytes; entries it drops go to [weakMemoryCache]. */
class SizedStrongMemoryCache(
    val maxSize: Long,
    val weakMemoryCache: WeakMemoryCache,
) : StrongMemoryCache
