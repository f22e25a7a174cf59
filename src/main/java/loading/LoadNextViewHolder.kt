package loading

/** The "loading next page" row of a paged list (ImageLoaderConfig, as com.bumptech.glide.d_2.i makes it), under the name the participant lists use. */
typealias LoadNextViewHolder = ImageLoaderConfig
