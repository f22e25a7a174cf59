package conversion

/** The chat DAOs' JSON list converter under another name: chatconverters.ChatJsonConverter. */
typealias ChatJsonConverter = chatconverters.ChatJsonConverter
