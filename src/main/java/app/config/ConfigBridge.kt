package app.config

/** The build configuration, under the name the SportID repository imports. */
typealias ConfigBridge = config.ConfigBridge
