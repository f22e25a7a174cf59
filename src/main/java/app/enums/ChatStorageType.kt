package app.enums

/** The kind of value a chat_storage row holds (stored by name). */
enum class ChatStorageType { STRING }
