package app.list.loader

/** The "loading next page" row of a paged list, as com.bumptech.glide.d_2.i makes it. */
typealias LoadNextViewHolder = loading.ImageLoaderConfig
