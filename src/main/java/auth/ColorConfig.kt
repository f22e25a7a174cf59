package auth

/** The register screens' customization (accent colour, transition animations) under the name the SportID form reads it by. */
typealias ColorConfig = app.auth.IndexedIntArray
