package com.garnoro.close.model.transfer

import app.model.Chat
import app.model.EventTypeTranslationEntity
import app.model.Invitation
import app.model.Publisher
import app.model.Show

/** The app user's home space: the chats it has joined and their shows. */
class HomeSpace(
    val chats: List<Chat>,
    val shows: List<Show>,
    val unreadDiscoveryItems: Long
) {
    /** Invitations to chats, the shows' publishers and the event-type labels, as getHomeSpace sends them. */
    var invitations: List<Invitation> = emptyList()
    var publishers: List<Publisher> = emptyList()
    var eventTypeTranslations: List<EventTypeTranslationEntity> = emptyList()

    constructor(
        chats: List<Chat>,
        invitations: List<Invitation>,
        shows: List<Show>,
        publishers: List<Publisher>,
        eventTypeTranslations: List<List<EventTypeTranslationEntity>>,
        unreadDiscoveryItems: Long
    ) : this(chats, shows, unreadDiscoveryItems) {
        this.invitations = invitations
        this.publishers = publishers
        // one list per event type, as the converter makes them
        this.eventTypeTranslations = eventTypeTranslations.flatten()
    }
}
