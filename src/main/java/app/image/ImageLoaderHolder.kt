package app.image

/** Holds an image loader's options; the memory cache is made on first use. */
class ImageLoaderHolder(@JvmField val loader: Options) {
    class Options(@JvmField val cacheLazy: Lazy<Any?>)
}
