package G4

/** A Glide cache signature from a key (an image's signature): Glide's ObjectKey. */
typealias SignatureKey = com.bumptech.glide.signature.ObjectKey
