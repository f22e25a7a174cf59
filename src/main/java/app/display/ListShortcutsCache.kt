package app.display

/**
 * List items cached together with the event they belong to.
 */
data class ListShortcutsCache(
    val eventId: Long,
    val items: List<ListItem>,
)
