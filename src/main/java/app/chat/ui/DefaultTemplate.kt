package app.chat.ui

/** The ticket templates the purchases viewer knows by template code; every ticket is laid out with the default one. */
enum class DefaultTemplate(val id: Long) {
    DEFAULT(0L);

    companion object {
        @JvmField
        val DEFAULT_IDS: List<DefaultTemplate> = values().toList()
    }
}
