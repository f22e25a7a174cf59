package selfie

/** The two lens choices under the names the selfie processing tests for (the front lens is mirrored). */
typealias FrontCamera = FrontCameraOption

typealias BackCamera = BackCameraOption
