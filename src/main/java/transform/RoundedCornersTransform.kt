package transform

/** Rounded image corners of the given radius in pixels: Glide's RoundedCorners. */
typealias RoundedCornersTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
