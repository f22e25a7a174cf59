package image

/** The "loading next page" row of a paged list, under the name the timeline header uses. */
typealias ImageLoaderConfig = loading.ImageLoaderConfig
