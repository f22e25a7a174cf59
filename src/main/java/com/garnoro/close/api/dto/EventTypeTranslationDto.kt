package com.garnoro.close.api.dto

/** The labels of one event type in the app user's language, as the home space sends them. */
class EventTypeTranslationDto(
    val type: String,
    val translations: List<TranslationDto> = emptyList()
) {
    /** One label and its translation. */
    class TranslationDto(val label: String, val translation: String)
}
