package hb

/** Glide's request manager under the name the chat screen casts Glide.with(...) to. */
typealias GlideRequests = com.bumptech.glide.RequestManager
