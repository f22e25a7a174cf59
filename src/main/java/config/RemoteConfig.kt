package config

/** The chat's remote settings under the name the view holders import. */
typealias RemoteConfig = app.config.RemoteConfig
