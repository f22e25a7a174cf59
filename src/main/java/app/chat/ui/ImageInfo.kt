package app.chat.ui

/** An image a purchases viewer page shows: where it is (a url or file path) and its corner radius in pixels. */
class ImageInfo(val mediaUrl: String?, val roundedCorners: Int)
