/*
 * Answers scale and dimension through the provider of an assigned source, and can build and keep a
 * LazyCache.
 */
package app.layout

import dimension.DimensionProvider
import cache.LazyCache
import callback.Callback

class DimensionHolder: DimensionProvider {

    /**
     * Must be assigned before scale() or dimension() is called, or reading it throws.
     */
    lateinit var source: DataSource

    var cache: LazyCache? = null

    override fun scale(): Float = source.provider().scale()
    override fun dimension(): Float = source.provider().dimension()

    fun createCache(callback: Callback): LazyCache {
        val provider = LazyCache(16, false)
        provider.callback = callback
        cache = provider
        return provider
    }
}
