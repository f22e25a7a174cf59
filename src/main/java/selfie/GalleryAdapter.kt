package selfie

/** The selfie screen's row of overlay names (OverlayNameAdapter), under the name the screen imports. */
typealias GalleryAdapter = OverlayNameAdapter
