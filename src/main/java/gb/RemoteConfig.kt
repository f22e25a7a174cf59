package gb

/** The chat's remote settings under the name the chat screen imports. */
typealias RemoteConfig = app.config.RemoteConfig
