package adapter

/** The chat list kind under the name the view holders import: app.chat.type.MessageAdapterType. */
typealias MessageAdapterType = app.chat.type.MessageAdapterType
