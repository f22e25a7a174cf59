package tracking

/** The chat detail's message tracking ([kind] 14: the chat detail view model's). */
class MessageTracking(val kind: Int)
