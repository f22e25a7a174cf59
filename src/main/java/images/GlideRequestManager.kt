package images

/** Glide's request manager under the name the chat holders cast Glide.with(...) to. */
typealias GlideRequestManager = com.bumptech.glide.RequestManager
