package updates

import nu.veldezo.event_core.data.model.ListUpdate

/**
 * The timeline update of type "chat_support": the card that invites the user to chat with the
 * organiser. It carries no fields, so it is a single instance.
 */
object AppUserService : ListUpdate
