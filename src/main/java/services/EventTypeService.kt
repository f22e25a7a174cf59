package services

/** The translated names of the shows' event types, as the chat backend sends them. */
class EventTypeService {

    /** One translated name of an event type. */
    class EventTypeTranslation(val eventType: String, val languageId: String, val name: String)

    /** Holds the translations last received. */
    class TranslationStore {
        private val translations = mutableListOf<EventTypeTranslation>()

        @Synchronized
        fun getAll(): List<EventTypeTranslation> = translations.toList()

        @Synchronized
        fun replaceAll(items: List<EventTypeTranslation>) {
            translations.clear()
            translations.addAll(items)
        }
    }

    val translationStore = TranslationStore()
}
