package com.garnoro.close.model.transfer

/** The key of an event type's translated name: the event type and the language. */
data class EventTypeTranslationKey(val eventType: String, val languageId: String)
