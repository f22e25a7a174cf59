package Cb

/** The chat's stored row under the short name ChatFragment imports: entities.LocalChatState. */
typealias LocalChatState = entities.LocalChatState
