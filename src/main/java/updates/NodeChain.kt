package updates

import nu.veldezo.event_core.data.model.ListUpdate

/**
 * The timeline update of type "tracx_plus_signup": the card that invites the user to sign up for
 * Plus. It carries no fields, so it is a single instance.
 */
object NodeChain : ListUpdate
