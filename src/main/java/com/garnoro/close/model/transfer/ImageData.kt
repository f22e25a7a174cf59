package com.garnoro.close.model.transfer

/** An image's bytes as fetched, with the id and type of what it belongs to and its size label. */
class ImageData(val id: String, val type: String, val size: String?, val imageData: ByteArray?)
