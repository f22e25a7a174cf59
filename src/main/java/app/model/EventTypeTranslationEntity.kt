package app.model

/** A translated label of an event type, as stored in the event_type_translation table. */
class EventTypeTranslationEntity(
    @JvmField val eventType: String?,
    @JvmField val label: String?,
    @JvmField val translation: String?,
) {
    /** Row id; 0 until the row is stored. */
    @JvmField
    var id: Long = 0

    // The names the translation sync keys and copies them by (event type + language, the text, the row id)
    val uuid: String get() = eventType ?: ""
    val locale: String get() = label ?: ""
    val eventText: String? get() = translation
    var localDbId: Long
        get() = id
        set(value) { id = value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTypeTranslationEntity) return false
        return eventType == other.eventType && label == other.label && translation == other.translation
    }

    override fun hashCode(): Int = listOf(eventType, label, translation).hashCode()

    override fun toString(): String = "EventTypeTranslationEntity(eventType=$eventType, label=$label, translation=$translation)"
}
