package loading

/** The loading row at the end of a paged list under the name the notifications adapter imports. */
typealias ImageLoaderConfigViewHolder = ImageLoaderConfig
