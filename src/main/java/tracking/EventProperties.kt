package tracking

/** The analytics parameters (`EventProperties(overlayName, 7)`: a selfie overlay) under the name the selfie screen imports. */
typealias EventProperties = app.analytics.StandardEvent
