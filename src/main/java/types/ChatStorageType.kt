package types

/** One enum under several names: app.enums.ChatStorageType. */
typealias ChatStorageType = app.enums.ChatStorageType
