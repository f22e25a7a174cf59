package common

/** The image screen's customization (accent colour, transition animations), the same parcel as the register screens'. */
typealias ImageStyle = app.auth.IndexedIntArray
